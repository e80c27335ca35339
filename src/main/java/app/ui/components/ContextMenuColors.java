/*
 * Groups the five colours a context menu uses for normal and disabled items, as Compose Color
 * values held in longs. equals compares them pairwise with Color.d, and hashCode folds them with
 * multiplier 31 through h_2.e. toString lists each labelled value, built through h_2.v and
 * Color.j.
 */
package app.ui.components;

import androidx.compose.ui.graphics.Color;

import animation.h_2;

public final class ContextMenuColors {
    /**
     * Each field is the long form of an androidx Compose Color.
     */
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && o instanceof ContextMenuColors) {
             ContextMenuColors other = (ContextMenuColors)o;

            long otherBackground = other.backgroundColor;

            // Fields are compared in declaration order, and the first mismatch returns false; all
            // five must match for equality.
            if (!Color.d(this.backgroundColor, otherBackground)) {
                return false;
            }

            long otherTextColor = other.textColor;
            if (!Color.d(this.textColor, otherTextColor)) {
                return false;
            }

            long otherIconColor = other.iconColor;
            if (!Color.d(this.iconColor, otherIconColor)) {
                return false;
            }

            long otherDisabledText = other.disabledTextColor;
            if (!Color.d(this.disabledTextColor, otherDisabledText)) {
                return false;
            }

            long otherDisabledIcon = other.disabledIconColor;
            //noinspection RedundantIfStatement
            if (!Color.d(this.disabledIconColor, otherDisabledIcon)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int seed = Color.h;
        // Starts with backgroundColor's Long hash times 31. Each following call receives the
        // running value and 31, and the last colour's Long hash is added without multiplying.
        int result = Long.hashCode(backgroundColor) * 31;
        int hashText = h_2.e(textColor, result, 31);
        int hashIcon = h_2.e(iconColor, hashText, 31);
        int hashDisabledText = h_2.e(disabledTextColor, hashIcon, 31);
        return Long.hashCode(disabledIconColor) + hashDisabledText;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each call gets one colour, the builder and the label of the next field, so the labels
        // appear in field order and end with disabledIconColor.
        h_2.v(backgroundColor, b, ", textColor=");
        h_2.v(textColor, b, ", iconColor=");
        h_2.v(iconColor, b, ", disabledTextColor=");
        h_2.v(disabledTextColor, b, ", disabledIconColor=");
        b.append((Object) Color.j(disabledIconColor));
        b.append(')');
        return b.toString();
    }
}
