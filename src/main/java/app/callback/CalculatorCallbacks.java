package app.callback;

import app.format.ExpressionFormatter;

/**
 * What CalculatorInputHandler reports to its host besides the expression and result text.
 */
public interface CalculatorCallbacks extends ExpressionFormatter.FormatListener {
    /** A trailing operator, a lone "." or "-", or a division by zero. */
    void onInvalidExpression();

    void onPasswordSetup();
}
