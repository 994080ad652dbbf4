package app.analytics

import android.os.Bundle
import android.util.Log

/**
 * The app's event log. The analytics backend (Firebase Analytics) is not part of this build, so
 * events are written to the Android log only.
 */
object Analytics {
    private const val TAG = "Analytics"

    /** Kotlin callers reach the same logger as `Analytics.tracker`. */
    @JvmStatic
    val tracker: Analytics
        get() = this

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Bundle? = null) {
        if (params == null) Log.d(TAG, name) else Log.d(TAG, "$name $params")
    }
}
