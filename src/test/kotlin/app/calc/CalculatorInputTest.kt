/*
 * Drives CalculatorInputHandler one key at a time with the localized key labels and records what
 * the handler reports through its callbacks. Each check resets the handler, types a key string,
 * calls calculate and reads the last formatted result. When no result arrives, the test counts the
 * invalid-expression calls instead.
 */
package app.calc

import org.robolectric.RuntimeEnvironment
import android.content.Context
import app.calculator.CalculatorInputHandler
import app.callback.CalculatorCallbacks
import com.galleryvault.photohide.calculatorvault.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Presses the calculator's keys with the same strings CalculatorFragment sends. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalculatorInputTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val results = mutableListOf<String>()
    private var invalid = 0
    /**
     * Only formatResult and onInvalidExpression are recorded; the other two callbacks are ignored.
     */
    private val handler = CalculatorInputHandler(object : CalculatorCallbacks {
        override fun formatExpression(expression: String) {}
        override fun formatResult(result: String) { results += result }
        override fun onInvalidExpression() { invalid++ }
        override fun onPasswordSetup() {}
    }, context)

    /**
     * Maps each test character to the string resource of its key, so '*' types the multiply label
     * and '.' types the decimal key.
     */
    private val keys = mapOf('0' to R.string.zero, '1' to R.string.one, '2' to R.string.two, '3' to R.string.three,
        '4' to R.string.four, '5' to R.string.five, '6' to R.string.six, '7' to R.string.seven, '8' to R.string.eight,
        '9' to R.string.nine, '.' to R.string.comma_expression, '+' to R.string.plus, '-' to R.string.minus,
        '*' to R.string.multiply_expression, '/' to R.string.divide_operator, '%' to R.string.percentage)

    private fun type(keysTyped: String) = keysTyped.forEach { handler.appendInput(context.getString(keys.getValue(it))) }

    /**
     * Clears both the handler and the collected results first, so each call starts fresh; null
     * means calculate produced no result.
     */
    private fun result(keysTyped: String): String? {
        handler.clearAll(); results.clear()
        type(keysTyped); handler.calculate()
        return results.lastOrNull()
    }

    @Test
    fun arithmetic() {
        assertEquals("14", result("2+3*4"))
        assertEquals("-3", result("7-10"))
        // Results are rounded to twelve decimals, and 0.1+0.2 comes out as 0.3 with no
        // floating-point tail.
        assertEquals("0.333333333333", result("1/3"))
        assertEquals("0.3", result("0.1+0.2"))
        // A trailing percent is taken against the left operand: 200+10% is 200+20=220 and 200-10%
        // is 180. With multiply it is a plain fraction, so 200*10% is 200×0.1=20, and a lone 50%
        // is 0.5.
        assertEquals("220", result("200+10%"))
        assertEquals("180", result("200-10%"))
        assertEquals("20", result("200*10%"))
        assertEquals("0.5", result("50%"))
    }

    @Test
    fun signAndInputRules() {
        handler.clearAll(); type("5*3"); handler.toggleSign()
        // toggleSign negates only the last operand, and the expression shows multiply as ×.
        assertEquals("5×-3", handler.expression)
        handler.calculate(); assertEquals("-15", results.last())
        type("+1"); assertEquals("-15+1", handler.expression)   // an operator after "=" continues from the result
        // A second decimal point is ignored, and an operator typed right after another replaces
        // it, so 1..5+*2 becomes 1.5×2.
        handler.clearAll(); type("1..5+*2"); assertEquals("1.5×2", handler.expression)
    }

    @Test
    fun invalidExpressionWarnsWithoutResult() {
        assertEquals(null, result("5/0"))
        assertEquals(null, result("5+"))
        // Division by zero and a dangling operator each raise exactly one warning.
        assertEquals(2, invalid)
    }
}
