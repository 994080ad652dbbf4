/*
 * Reads and writes the app icon choice, current icon alias and screenshot lock in one private
 * preferences file. Each setter stores its value through apply, which updates the in-memory copy
 * at once and writes to disk in the background.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

object AppIconPrefs {
    const val PREFS_NAME = "AutoReply"

    // Keys
    const val KEY_IS_ENABLE_SCREENSHOT = "IS_ENABLE_SCREENSHOT"
    const val KEY_ICON_APP = "icon_app"
    const val KEY_CURRENT_ICON = "current_icon"

    fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun getIconApp(context: Context): Int {
        // Returns -1 when no icon has ever been stored.
        return getPreferences(context).getInt(KEY_ICON_APP, -1)
    }

    fun setIconApp(icon: Int, context: Context) {
        val editor = getPreferences(context).edit()
        editor.putInt(KEY_ICON_APP, icon)
        editor.apply()
    }

    fun isScreenshotLocked(context: Context): Boolean {
        // Screenshots are allowed until the lock is set.
        return getPreferences(context).getBoolean(KEY_IS_ENABLE_SCREENSHOT, false)
    }

    fun setScreenshotLocked(isLocked: Boolean, context: Context) {
        val editor = getPreferences(context).edit()
        editor.putBoolean(KEY_IS_ENABLE_SCREENSHOT, isLocked)
        editor.apply()
    }

    fun getCurrentIcon(context: Context): String? {
        // Falls back to ".DefaultIcon" until setCurrentIcon stores a value; the nullable return
        // comes from the SharedPreferences getString signature.
        return getPreferences(context).getString(KEY_CURRENT_ICON, ".DefaultIcon")
    }

    fun setCurrentIcon(update: String, context: Context) {
        val editor = getPreferences(context).edit()
        editor.putString(KEY_CURRENT_ICON, update)
        editor.apply()
    }
}
