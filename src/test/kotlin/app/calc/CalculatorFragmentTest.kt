package app.calc

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.changeicon.CalculatorFragment
import app.util.AppPreferences
import com.galleryvault.photohide.calculatorvault.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The lock screen as the user works it: keys, display and "=". */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalculatorFragmentTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val fragment = CalculatorFragment()

    private fun open(password: String) {
        AppPreferences.setPassword(password, activity)
        AppPreferences.setFirstInstall(true, activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun press(vararg ids: Int) {
        ids.forEach { fragment.requireView().findViewById<android.view.View>(it).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun passwordWithLeadingZeroUnlocksOnEquals() {
        open("0123")
        press(R.id.zero_button, R.id.one_button, R.id.two_button, R.id.three_button)
        assertTrue(fragment.isAdded)   // typing alone never unlocks
        press(R.id.equals_button)
        assertFalse(fragment.isAdded)
    }

    @Test
    fun displayKeepsTypedFractionAndWarnsOnDivisionByZero() {
        open("9999")
        press(R.id.one_button, R.id.comma_button, R.id.zero_button)
        assertEquals("1.0", fragment.binding.expressionField.text.toString())
        press(R.id.ac_btn, R.id.five_button, R.id.divide_button, R.id.zero_button, R.id.equals_button)
        assertEquals(activity.getString(R.string.invalid_express), ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(R.id.text_message).text.toString())
        assertTrue(fragment.isAdded)
    }
}
