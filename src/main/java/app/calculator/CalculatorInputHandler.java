package app.calculator;

import android.content.Context;

import app.callback.CalculatorCallbacks;
import app.format.ExpressionFormatter;

import static app.format.ExpressionFormatter.DIVIDE;
import static app.format.ExpressionFormatter.MINUS;
import static app.format.ExpressionFormatter.PERCENT;
import static app.format.ExpressionFormatter.PLUS;
import static app.format.ExpressionFormatter.POINT;
import static app.format.ExpressionFormatter.TIMES;

/**
 * Keeps the raw expression the calculator keys build. The host gets the expression after every
 * change and a result only on calculate() (and an empty one on clearAll()), so a typed password
 * never unlocks without "=". Leading zeros are kept: "0123" stays "0123".
 */
public class CalculatorInputHandler {
    private final CalculatorCallbacks host;
    private final Context context;
    private String expression = "";
    /** The last result; non-null only right after calculate(), until the next key. */
    private String lastResult = null;

    public CalculatorInputHandler(CalculatorCallbacks host, Context context) {
        this.host = host;
        this.context = context;
    }

    public String getExpression() {
        return expression;
    }

    public void clearAll() {
        expression = "";
        lastResult = null;
        host.formatExpression(expression);
        host.formatResult("");
    }

    public void delete() {
        lastResult = null;
        if (!expression.isEmpty()) expression = expression.substring(0, expression.length() - 1);
        host.formatExpression(expression);
    }

    public void appendInput(String s) {
        if (s.length() != 1) return;
        char c = s.charAt(0);
        boolean number = Character.isDigit(c) || c == POINT;
        // After "=" a number starts a new expression and an operator continues from the result.
        if (lastResult != null) expression = number ? "" : lastResult;
        char last = expression.isEmpty() ? 0 : expression.charAt(expression.length() - 1);
        if (number) {
            if (last == PERCENT || (c == POINT && currentNumber().indexOf(POINT) >= 0)) return;
            expression += c;
        } else {
            if (c == PERCENT) {
                if (!(Character.isDigit(last) || last == POINT)) return;
                expression += c;
            } else if (c == MINUS) {
                if (last == PLUS || last == MINUS) expression = expression.substring(0, expression.length() - 1);
                expression += c;
            } else if (c == PLUS || c == TIMES || c == DIVIDE) {
                String base = expression;
                while (!base.isEmpty() && isOperator(base.charAt(base.length() - 1))) base = base.substring(0, base.length() - 1);
                if (base.isEmpty()) return;
                expression = base + c;
            } else {
                return;
            }
        }
        lastResult = null;
        host.formatExpression(expression);
    }

    /** Flips the sign of the last number: "12" ↔ "-12", "5+3" ↔ "5-3", "5×3" ↔ "5×-3"; after "=" the result's. */
    public void toggleSign() {
        if (lastResult != null) {
            expression = lastResult.startsWith("-") ? lastResult.substring(1) : "-" + lastResult;
            lastResult = null;
            host.formatExpression(expression);
            return;
        }
        int start = expression.length() - currentNumber().length();
        String head = expression.substring(0, start), number = expression.substring(start);
        char before = head.isEmpty() ? 0 : head.charAt(head.length() - 1);
        String cut = head.isEmpty() ? head : head.substring(0, head.length() - 1);
        if (before == MINUS && (cut.isEmpty() || cut.endsWith("" + TIMES) || cut.endsWith("" + DIVIDE))) {
            expression = cut + number;
        } else if (before == MINUS) {
            expression = cut + PLUS + number;
        } else if (before == PLUS) {
            expression = cut + MINUS + number;
        } else {
            expression = head + MINUS + number;
        }
        host.formatExpression(expression);
    }

    public void calculate() {
        if (expression.isEmpty()) return;
        String result = expression;
        boolean hasOperator = false;
        for (int i = 0; i < expression.length(); i++) {
            hasOperator |= isOperator(expression.charAt(i)) || expression.charAt(i) == PERCENT;
        }
        if (hasOperator) {
            try {
                result = ExpressionFormatter.evaluate(expression);
            } catch (ArithmeticException | IllegalArgumentException e) {
                host.onInvalidExpression();
                return;
            }
        }
        // Without an operator the typed text is passed on unchanged: that is how a password is entered.
        lastResult = result;
        host.formatResult(result);
    }

    /** The digits, "." and "%" at the end of the expression. */
    private String currentNumber() {
        int i = expression.length();
        while (i > 0) {
            char c = expression.charAt(i - 1);
            if (!Character.isDigit(c) && c != POINT && c != PERCENT) break;
            i--;
        }
        return expression.substring(i);
    }

    private static boolean isOperator(char c) {
        return c == PLUS || c == MINUS || c == TIMES || c == DIVIDE;
    }
}
