/*
 * Marker interface that gives scroll modifiers the rotary-input node type without adding members.
 */
package scroll;

import androidx.compose.ui.input.rotary.RotaryInputModifierNode;

public interface RotaryScrollHandler extends RotaryInputModifierNode {
}
