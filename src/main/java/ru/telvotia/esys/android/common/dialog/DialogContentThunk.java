/*
 * The behaviour of `invoke` is fixed at construction: kinds 0 and 1 pass `target` as a
 * `DialogManager` to different static helpers, and any other kind passes it as a `MutableState`.
 * The type of `target` must match the chosen kind, otherwise the cast throws `ClassCastException`
 * when the object is invoked.
 */
package ru.telvotia.esys.android.common.dialog;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// Shared no-argument function object; kind selects the call made on target.
public final class DialogContentThunk implements Function0 {
    public final int kind;
    public final Object target;

    public DialogContentThunk(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DialogManager$Content$1.isNotDismissed((DialogManager) this.target);
            case 1:
                return DialogManager$Content$1$2.handleBackPress((DialogManager) this.target);
            default:
                return DialogManager$Content$1$2.isVisibleState((MutableState) this.target);
        }
    }
}
