package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatter {
    public static String formatDate(long modified, String formatter) {
        return new SimpleDateFormat(formatter, Locale.getDefault()).format(modified);
    }
}
