package text.format;

import oh.t_2;

public abstract class TextUtil {
    /**
     * Index i of openBrackets pairs with index i of closeBrackets, so '(' goes with ')' and so on.
     */
    public static final Character[] openBrackets = {'(', '{', '['};
    public static final Character[] closeBrackets = {')', '}', ']'};
    public static final Character[] separators = {','};

    public static final void appendNewline(StringBuilder destination, String line,
                              int lineLength) {
        String newlineChar = "\n";
        // A newline is appended only when this check returns false.
        if (!t_2.M1(lineLength, 0, 2, line, newlineChar, false)) {
            destination.append(newlineChar);
        }
    }
}
