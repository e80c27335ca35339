/*
 * Exposes the first-month and last-month delegate lambdas of one CalendarState as parameterless
 * Kotlin functions. Kind 0 returns the first-month result and any other kind returns the
 * last-month result. Each call goes straight to the lambda, and no value is kept here.
 */
package ru.telvotia.esys.android.common.calendar;

import kotlin.jvm.functions.Function0;

public final class CalendarStateDispatcher implements Function0 {
    public final int kind;
    public final CalendarState state;

    public CalendarStateDispatcher(CalendarState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CalendarState state = this.state;
        switch (kind) {
            case 0:
                return CalendarState.firstMonth_delegate$lambda$0(state);
            default:
                return CalendarState.lastMonth_delegate$lambda$0(state);
        }
    }
}
