/*
 * Provides six stateless one-argument functions. Each takes a g_2 and returns what one
 * period-calendar decorator lambda produces for a selected start, end, range edge or combined
 * start-end cell. Only kind chooses the lambda, so two instances with equal kind behave the same.
 */
package ru.telvotia.esys.android.common.calendar.day.decorator;

import g1.g_2;

import kotlin.jvm.functions.Function1;

public final class PeriodCalendarDayDispatcher implements Function1 {
    public final int kind;

    public PeriodCalendarDayDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kinds 0 to 4 have their own cases. Kind 5, and any other value including negatives,
        // reaches the range start-end lambda.
        switch (this.kind) {
            case 0:
                return PeriodCalendarDayDecorator$selectedEndModifier$1.invoke$lambda$0((g_2) arg);
            case 1:
                return PeriodCalendarDayDecorator$selectedRangeEndModifier$1.invoke$lambda$0((g_2) arg);
            case 2:
                return PeriodCalendarDayDecorator$selectedRangeStartModifier$1.invoke$lambda$0((g_2) arg);
            case 3:
                return PeriodCalendarDayDecorator$selectedStartModifier$1.invoke$lambda$0((g_2) arg);
            case 4:
                return PeriodCalendarDayDecorator.selectedStartEndModifier$lambda$2((g_2) arg);
            default:
                return PeriodCalendarDayDecorator.selectedRangeStartEndModifier$lambda$1((g_2) arg);
        }
    }
}
