/*
 * `Function1` whose behaviour depends on `kind`. For kind 0 the argument is ignored: `target` is
 * treated as a `MutableState`, set to true, and a `DisposableEffectResult` is returned that sets
 * it back to false when disposed. Any other kind compares the source of `target` with the source
 * of the argument, both as `DialogData`.
 */
package ru.telvotia.esys.android.common.dialog;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

// Shared one-argument function object; kind selects the call made with target.
public final class DialogCombiner implements Function1 {
    public final int kind;
    public final Object target;

    public DialogCombiner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                // The state stays true while the effect is active and returns to false on dispose.
                final MutableState visible = (MutableState) this.target; visible.setValue(true); return (DisposableEffectResult) () -> visible.setValue(false);
            default:
                // Returns a boxed `Boolean`; the cast fails if either object is not `DialogData`.
                return ((DialogData) this.target).getSource() == ((DialogData) o).getSource();
        }
    }
}
