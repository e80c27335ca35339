/*
 * Routes a one-argument callback to one of three bottom-sheet lambdas, chosen by kind. manager is
 * stored as Object because kinds 0 and 1 cast it to BottomSheetManager, while the default branch
 * casts it to a1_2.
 */
package ru.telvotia.esys.android.common.bottomSheet;

import e1.b0_2;

import kotlin.jvm.functions.Function1;

import u1.a1_2;
import u1.z0_2;

public final class BottomSheetCallbackDispatcher implements Function1 {
    public final int kind;
    public final Object manager;

    public BottomSheetCallbackDispatcher(int kind, Object manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object manager = this.manager;
        switch (kind) {
            case 0:
                return BottomSheetHostKt$BottomSheetHost$8$1$2.invoke$lambda$1$lambda$0((BottomSheetManager) manager, (b0_2) arg);
            case 1:
                // The boxed argument is cast to Float, so a caller must pass a Float and not some
                // other Number, or a ClassCastException follows.
                return BottomSheetManager.applyDragDelta$lambda$3$lambda$2((BottomSheetManager) manager, (Float) arg);
            default:
                return BottomSheetHostKt$BottomSheetHost$8.invokeSuspend$lambda$14$lambda$13$lambda$10((a1_2) manager, (z0_2) arg);
        }
    }
}
