/*
 * Captures everything the bottom-sheet drag-finish handler needs in a no-argument function. A
 * later caller can then run it with no arguments and get back whatever onDragFinished returns.
 */
package ru.telvotia.esys.android.office;

import androidx.compose.runtime.j1_2;
import androidx.compose.runtime.n1_2;

import kotlin.jvm.functions.Function0;

import sheet.OfficeSheetController;

import ru.telvotia.esys.android.common.entity.holder.Holder;

public final class DrawOfficeBottomSheetFunction0 implements Function0 {
    public final Holder holder;
    public final OfficeSheetController sheetController;
    public final n1_2 selectedState;
    public final j1_2 offsetState;
    public final j1_2 heightState;
    public final n1_2 sheetState;

    /**
     * The four state arguments are stored and forwarded in the order received. Swapping the two
     * j1_2 values or the two n1_2 values would still compile but would hand the handler the wrong
     * state.
     */
    public DrawOfficeBottomSheetFunction0(Holder holder, OfficeSheetController officeSheetController, n1_2 selectedState, j1_2 offsetState, j1_2 heightState, n1_2 sheetState) {
        this.holder = holder;
        this.sheetController = officeSheetController;
        this.selectedState = selectedState;
        this.offsetState = offsetState;
        this.heightState = heightState;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DrawOfficeBottomSheetKt$DrawOfficeBottomSheet$6$2$1$1.invoke$onDragFinished(this.holder, this.sheetController, this.selectedState, this.offsetState, this.heightState, this.sheetState);
    }
}
