/*
 * Binds a target, an int and a payload captured at construction to a one-argument function, then
 * dispatches on kind to one of three unrelated screen helpers. Kind 0 creates an overlay effect
 * from an OverlayManager and a Function2. Kind 1 applies a graphics layer for statement details.
 * Any other kind builds the request report date picker from two Long values and the Integer
 * argument.
 */
package ru.telvotia.esys.android.core.overlay;

import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.r0_2;
import androidx.compose.runtime.u0_2;

import e1.b0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.telvotia.esys.android.statement.details.StatementDetailsScreenKt;
import ru.telvotia.esys.android.statistics.requestReport.RequestReportScreenKt;

public final /* synthetic */ class OverlayActionLambda implements Function1 {
    public final Object target;
    public final Object payload;
    public final /* synthetic */ int kind;
    public final /* synthetic */ int index;

    /**
     * General form for kinds 0 and 1. The target and payload must match the casts in the chosen
     * branch, or invoke throws ClassCastException.
     */
    public /* synthetic */ OverlayActionLambda(Object obj, int i10, Object obj2, int i11) {
        this.kind = i11;
        this.target = obj;
        this.index = i10;
        this.payload = obj2;
    }

    /**
     * Date picker form, which fixes kind at 2 so invoke takes the default branch. There target and
     * payload are cast back to Long and the call argument is cast to Integer.
     */
    public /* synthetic */ OverlayActionLambda(Long l10, Long l11, int i10) {
        this.kind = 2;
        this.target = l10;
        this.payload = l11;
        this.index = i10;
    }

    @Override
    public final Object invoke(Object obj) {
        int i10 = this.kind;
        int i11 = this.index;
        Object obj2 = this.payload;
        Object obj3 = this.target;
        switch (i10) {
            case 0:
                return OverlayKt.createOverlayEffect((OverlayManager) obj3, i11, (Function2) obj2, (r0_2) obj);
            case 1:
                return StatementDetailsScreenKt.applyGraphicsLayer((k1_2) obj3, i11, (u0_2) obj2, (b0_2) obj);
            default:
                return RequestReportScreenKt.createDatePickerScreen((Long) obj3, (Long) obj2, i11, (Integer) obj);
        }
    }
}
