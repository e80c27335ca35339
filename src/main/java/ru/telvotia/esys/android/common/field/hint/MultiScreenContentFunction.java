/*
 * Applies one of several screens' placement functions to a ContentEvent, always with the
 * ContentScope captured at construction.
 */
package ru.telvotia.esys.android.common.field.hint;

import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.core.field.rollingNumber.MeasureUnconstrainedViewWidthKt;
import ru.telvotia.esys.android.office.DrawOfficeBottomSheetKt;
import ru.telvotia.esys.android.statistics.StatisticsScreenKt;

import placement.ContentEvent;
import placement.ContentScope;

// switchIndex selects which screen's placement lambda runs
public final class MultiScreenContentFunction implements Function1 {
    public final int switchIndex;
    /**
     * Shared by every branch; only the function applied to it varies.
     */
    public final ContentScope state;

    /**
     * Unlike the sibling classes in this package, this constructor takes the index as its second
     * argument.
     */
    public MultiScreenContentFunction(ContentScope state, int switchIndex) {
        this.switchIndex = switchIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        ContentScope thisObj = this.state;
        // The cast runs before the switch, so an argument that is not a ContentEvent throws
        // ClassCastException whichever branch is selected.
        ContentEvent event = (ContentEvent) value;
        switch (this.switchIndex) {
            case 0:
                return FloatingHintKt.placeAtOrigin(thisObj, event);
            case 1:
                return MeasureUnconstrainedViewWidthKt.placeMeasured(thisObj, event);
            case 2:
                return DrawOfficeBottomSheetKt.placeAtOrigin(thisObj, event);
            default:
                // Any index other than 0, 1 or 2, including a negative one, reaches this branch.
                return StatisticsScreenKt.placeUpperButton(thisObj, event);
        }
    }
}
