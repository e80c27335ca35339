/*
 * Static text helpers: a whitespace pattern and a content comparison that accepts null for any two
 * CharSequence values.
 */
package text;

import java.util.regex.Pattern;

public abstract class TextUtils {

    /**
     * Matches one whitespace character, including the no-break space U+00A0 that \s does not match
     * by default, followed by any further run of \s characters.
     */
    private static final Pattern SINGLE_PATTERN = Pattern.compile(
            "(?: |\\u00A0|\\s|[\\s&&[^ ]])\\s*");

    /**
     * Compares two CharSequence arguments character by character.
     */
    public static boolean contentEquals(CharSequence a, CharSequence b) {
        // The same reference, including both arguments being null, counts as equal; exactly one
        // null counts as unequal.
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }

        if (a instanceof String && b instanceof String) {
            return a.equals(b);
        } else {
            int length = a.length();
            if (length == b.length()) {
                if (a instanceof String && b instanceof String) {
                    return ((String) a).regionMatches(false, 0, (String) b, 0, length);
                } else {
                    // Other pairs, such as a StringBuilder and a String, are compared char by char
                    // once their lengths agree. For example, "abc" against "abd" fails at index 2,
                    // and any length difference returns false without a loop.
                    for (int i = 0; i < length; i++) {
                        if (a.charAt(i) != b.charAt(i)) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
    }

}
