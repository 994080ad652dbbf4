/*
 * Formats a millisecond timestamp with the given pattern in the device's default locale.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatter {
    public static String formatDate(long modified, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(modified);
    }
}
