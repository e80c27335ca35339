/*
 * Turns a CalendarState plus a month index into a one-argument Kotlin function. The boxed Integer
 * argument is unboxed first. Then kind 0 runs the immediate scroll lambda, kind 1 the animated
 * scroll lambda, and any other kind the date picker's remembered-state lambda.
 */
package ru.telvotia.esys.android.common.calendar;

import kotlin.jvm.functions.Function1;

import ru.telvotia.esys.android.date.picker.DatePickerScreen;

public final class CalendarIndexDispatcher implements Function1 {
    public final int kind;
    public final CalendarState state;

    public CalendarIndexDispatcher(CalendarState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        CalendarState state = this.state;
        // Unboxing happens before the switch, so a null or non-Integer argument fails for every
        // kind.
        int intValue = (Integer) arg;
        switch (kind) {
            case 0:
                return CalendarState.scrollToMonth$lambda$2(state, intValue);
            case 1:
                return CalendarState.animateScrollToMonth$lambda$3(state, intValue);
            default:
                return DatePickerScreen.rememberCalendarState$lambda$7$lambda$5$lambda$4(state, intValue);
        }
    }
}
