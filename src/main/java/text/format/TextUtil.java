/*
 * Holds bracket and separator character tables, and a helper that appends a newline unless the
 * line already has one at a given position.
 */
package text.format;

import kotlin.text.StringsKt;

public abstract class TextUtil {
    public static final Character[] openBrackets = {'(', '{', '['};
    public static final Character[] closeBrackets = {')', '}', ']'};
    public static final Character[] separators = {','};

    public static final void appendNewline(StringBuilder destination, String line,
                              int lineLength) {
        String newlineChar = "\n";
        // Case-sensitive test for "\n" at index lineLength. For "ab\n", index 2 matches and
        // nothing is appended, while index 3 falls past the end and a newline is appended.
        if (!StringsKt.regionMatches(line, lineLength, newlineChar, 0, newlineChar.length(), false)) {
            destination.append(newlineChar);
        }
    }
}
