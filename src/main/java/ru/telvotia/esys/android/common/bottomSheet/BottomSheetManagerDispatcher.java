/*
 * Supplies eight parameterless lambdas tied to bottom-sheet state, such as the scrim alpha,
 * draggable flag and current-sheet delegates, through one Function0 class selected by kind. Kinds
 * 0 to 6 cast the stored object to BottomSheetManager. Every other kind treats it as an IdRegistry
 * and builds the default manager from it.
 */
package ru.telvotia.esys.android.common.bottomSheet;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.common.id.IdRegistry;

public final class BottomSheetManagerDispatcher implements Function0 {
    public final int kind;
    /**
     * The real type of manager depends on kind: a BottomSheetManager for kinds 0 to 6 and an
     * IdRegistry otherwise. A mismatch is not detected at construction and only throws
     * ClassCastException when invoke runs.
     */
    public final Object manager;

    public BottomSheetManagerDispatcher(int kind, Object manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object manager = this.manager;
        switch (kind) {
            case 0:
                return BottomSheetHostKt$BottomSheetHost$8.invokeSuspend$lambda$0((BottomSheetManager) manager);
            case 1:
                return BottomSheetHostKt$BottomSheetHost$8.invokeSuspend$lambda$1((BottomSheetManager) manager);
            case 2:
                return BottomSheetHostKt$BottomSheetHost$8$1$2$2.Content$lambda$2$lambda$1$lambda$0((BottomSheetManager) manager);
            case 3:
                return BottomSheetHostKt.BottomSheetHost$lambda$4((BottomSheetManager) manager);
            case 4:
                return BottomSheetManager.scrimAlpha_delegate$lambda$0((BottomSheetManager) manager);
            case 5:
                return BottomSheetManager.isDraggable_delegate$lambda$0((BottomSheetManager) manager);
            case 6:
                return BottomSheetManager.currentBottomSheet_delegate$lambda$0((BottomSheetManager) manager);
            default:
                return BottomSheetManagerKt.createDefaultBottomSheetManager$lambda$0((IdRegistry) manager);
        }
    }
}
