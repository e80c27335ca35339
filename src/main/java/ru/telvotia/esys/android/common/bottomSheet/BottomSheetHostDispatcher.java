/*
 * Packs a Function1 block and an int slot into a (Composer, Integer) function. invoke unboxes the
 * second argument into the changed-flags int and forwards all four values to the bottom-sheet host
 * lambda for kind 0, or to the PIN-code content lambda for any other kind.
 */
package ru.telvotia.esys.android.common.bottomSheet;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.widgets.balance.PinCodeWidgetActivityKt;

public final class BottomSheetHostDispatcher implements Function2 {
    public final int kind;
    public final Function1 block;
    public final int slot;

    /**
     * The parameter order is slot, kind, block. Both ints are adjacent, so passing kind and slot
     * the wrong way round still compiles but sends the call to the wrong lambda.
     */
    public BottomSheetHostDispatcher(int slot, int kind, Function1 block) {
        this.kind = kind;
        this.block = block;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int slot = this.slot;
        Function1 block = this.block;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (kind) {
            case 0:
                return BottomSheetHostKt.BottomSheetHost$lambda$2(block, slot, composer, intValue);
            default:
                return PinCodeWidgetActivityKt.PinCodeContent$lambda$10$lambda$9$lambda$8(block, slot, composer, intValue);
        }
    }
}
