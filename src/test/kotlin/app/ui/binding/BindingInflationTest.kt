/*
 * Finds every generated binding class in the build output by reflection, calls its static
 * inflate(inflater, parent, false) with a themed context, and collects each failure as one line,
 * so a single run reports all broken layouts.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.galleryvault.photohide.calculatorvault.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Every layout inflates through its binding class; bind() throws when a looked-up view is missing or of another class. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BindingInflationTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // Reads class files relative to the working directory. If target/classes is missing,
        // list() gives null and the !! throws.
        val names = File("target/classes/app/ui/binding").list()!!
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        // The fixed count makes the test fail whenever a binding is added or removed, so it must
        // be changed along with the layouts.
        assertEquals(70, names.size)
        val failures = names.mapNotNull { name ->
            val cls = Class.forName("app.ui.binding.$name")
            val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            try {
                val binding = inflate.invoke(null, inflater, FrameLayout(context), false) as androidx.viewbinding.ViewBinding
                assertTrue(binding.root.parent == null)
                null
            } catch (e: java.lang.reflect.InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        // Comparing against an empty string puts every failure message into the assertion output.
        assertEquals("", failures.joinToString("\n"))
    }
}
