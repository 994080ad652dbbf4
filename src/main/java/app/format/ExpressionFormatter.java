package app.format;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Evaluates the calculator's raw expression: digits, ".", "+", "-", "×", "÷" and postfix "%".
 * × and ÷ bind before + and -, left to right; "-" may also be unary. "a+b%" adds b percent of a,
 * "a-b%" subtracts it, any other "b%" is b/100.
 */
public class ExpressionFormatter {
    public static final char PLUS = '+', MINUS = '-', TIMES = '×', DIVIDE = '÷', PERCENT = '%', POINT = '.';

    /** Receives the raw expression while typing and the plain result after "=". */
    public interface FormatListener {
        void formatExpression(String expression);

        void formatResult(String result);
    }

    private final String text;
    private int pos;

    private ExpressionFormatter(String text) {
        this.text = text;
    }

    /**
     * Returns a plain decimal ("." as point, no grouping or exponent, at most 12 fraction digits,
     * trailing zeros stripped). Throws ArithmeticException on a division by zero and
     * IllegalArgumentException on a malformed expression.
     */
    public static String evaluate(String expression) {
        ExpressionFormatter parser = new ExpressionFormatter(expression);
        BigDecimal value = parser.sum();
        if (parser.pos != expression.length()) {
            throw new IllegalArgumentException("Unexpected '" + expression.charAt(parser.pos) + "' in " + expression);
        }
        return value.setScale(12, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private boolean take(char c) {
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private BigDecimal sum() {
        BigDecimal value = product();
        while (true) {
            boolean plus = take(PLUS);
            if (!plus && !take(MINUS)) return value;
            int start = pos;
            BigDecimal term = product();
            // A lone percentage after + or - is a percentage of what stands before it.
            if (pos - start > 1 && text.charAt(pos - 1) == PERCENT && isNumber(start, pos - 1)) {
                term = value.multiply(term);
            }
            value = plus ? value.add(term) : value.subtract(term);
        }
    }

    private boolean isNumber(int from, int to) {
        for (int i = from; i < to; i++) {
            char c = text.charAt(i);
            if (c != POINT && !Character.isDigit(c)) return false;
        }
        return true;
    }

    private BigDecimal product() {
        BigDecimal value = factor();
        while (true) {
            if (take(TIMES)) {
                value = value.multiply(factor());
            } else if (take(DIVIDE)) {
                BigDecimal divisor = factor();
                if (divisor.signum() == 0) throw new ArithmeticException("Division by zero");
                value = value.divide(divisor, MathContext.DECIMAL128);
            } else {
                return value;
            }
        }
    }

    private BigDecimal factor() {
        if (take(MINUS)) return factor().negate();
        int start = pos;
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == POINT)) pos++;
        // new BigDecimal rejects "" and "." with NumberFormatException, an IllegalArgumentException.
        BigDecimal value = new BigDecimal(text.substring(start, pos));
        return take(PERCENT) ? value.divide(BigDecimal.valueOf(100)) : value;
    }
}
