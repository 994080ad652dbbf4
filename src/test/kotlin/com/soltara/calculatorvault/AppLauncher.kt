/*
 * Reports what a cold start shows, as printed lines and a PNG, for inspection by hand; it asserts
 * nothing.
 */
package com.soltara.calculatorvault

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a device would (not a unit test: surefire's default includes skip the name):
 *   mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 * Robolectric creates MyApplication, this class starts androidx.startup's InitializationProvider,
 * resolves the MAIN/LAUNCHER activity-alias, launches its target activity through it, runs the main
 * looper (following every activity the app starts), prints the activity and fragments that show
 * with their visible texts, and saves target/launch/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun launch() {
        // Robolectric does not create content providers by itself, and androidx.startup
        // initializers run only when this provider is created, so it is set up before any
        // activity.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // first() throws if the manifest declares no launcher entry, and only the first match is
        // used when there are several.
        val info = context.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        // targetActivity is set only for an activity-alias; for a plain activity the name itself
        // is the class to build.
        val target = info.targetActivity ?: info.name
        println("[launch] launcher alias ${info.name} -> $target")
        // The intent names the alias, not the target class, so the activity receives the same
        // component a launcher tap would give it.
        var intent = Intent(launcher).setComponent(ComponentName(context.packageName, info.name))
        @Suppress("UNCHECKED_CAST")
        var activity: Activity = Robolectric.buildActivity(Class.forName(target) as Class<Activity>, intent).setup().get()
        // Follows at most ten hand-offs. Each step idles two seconds of virtual time, then builds
        // whatever was started, checking the current activity first and the application second. A
        // step that finds nothing started only idles again.
        for (step in 0 until 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(context).nextStartedActivity ?: continue
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        // One more idle lets the last activity settle before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        show(activity)
    }

    private fun show(activity: Activity) {
        println("[launch] activity: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.fragments.filter { it.isVisible }
                .forEach { println("[launch] fragment: ${it.javaClass.name}") }
        }
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // A hidden or gone view is skipped together with its whole subtree, so only text a
            // user could see is listed.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) texts += "\"${v.text}\""
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        println("[launch] texts: ${texts.joinToString(", ")}")
        // The window size comes from the @Config qualifiers: 360 by 640 dp at xhdpi's factor of 2
        // gives 720 by 1280 pixels. A view never laid out would have zero size, and createBitmap
        // would throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // mkdirs creates target/launch on the first run, and each launch overwrites screen.png.
        val png = File("target/launch").apply { mkdirs() }.resolve("screen.png")
        // PNG is lossless, so the quality argument of 100 has no effect; use closes the stream
        // after writing.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[launch] screenshot: $png")
    }
}
