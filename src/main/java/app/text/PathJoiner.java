/*
 * Concatenates the three parts with no checks; a null part is written as the text null.
 */
package app.text;

/**
 * Joins a head, a separator and a tail into one string, e.g. a file name and its extension.
 */
public final class PathJoiner {
    private PathJoiner() {
    }

    public static String join(CharSequence head, String separator, String tail) {
        return head + separator + tail;
    }
}
