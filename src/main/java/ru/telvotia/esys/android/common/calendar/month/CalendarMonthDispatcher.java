/*
 * Defers one calendar content lambda behind a parameterless function. Kind 0 casts value to
 * CalendarDay for the day content lambda, and any other kind casts it to CalendarMonth for the
 * month content lambda.
 */
package ru.telvotia.esys.android.common.calendar.month;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.common.calendar.day.CalendarDay;

public final class CalendarMonthDispatcher implements Function0 {
    public final int kind;
    /**
     * Holds either a CalendarDay or a CalendarMonth to match kind. A mismatch only throws
     * ClassCastException when invoke runs.
     */
    public final Serializable value;

    public CalendarMonthDispatcher(Serializable value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Serializable value = this.value;
        switch (kind) {
            case 0:
                return CommonCalendarMonthContent$Content$1$2.invoke$lambda$3$lambda$2((CalendarDay) value);
            default:
                return CommonCalendarMonthContent.Content$lambda$2$lambda$1$lambda$0((CalendarMonth) value);
        }
    }
}
