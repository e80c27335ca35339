/*
 * Modifier node with two replaceable one-argument callbacks, onScroll and onScrollFinished, held
 * as public mutable fields.
 */
package scroll;

import kotlin.jvm.functions.Function1;

import modifier.ModifierBase;

public final class RotaryScrollModifier extends ModifierBase implements RotaryScrollHandler {
    public Function1 onScroll;
    public Function1 onScrollFinished;
}
