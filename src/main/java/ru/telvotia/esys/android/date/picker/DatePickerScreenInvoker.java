/*
 * Turns a DatePeriodFieldDelegate and a selector, both fixed at construction, into a no-argument
 * callback; each invoke passes the same delegate to the DatePickerScreen companion method that the
 * selector picks.
 */
package ru.telvotia.esys.android.date.picker;

import kotlin.jvm.functions.Function0;

import ru.telvotia.esys.android.common.field.period.DatePeriodFieldDelegate;

public final class DatePickerScreenInvoker implements Function0 {

    public final int id;

    public final DatePeriodFieldDelegate
    delegate1;

    public DatePickerScreenInvoker(DatePeriodFieldDelegate p, int id) {
        this.id = id;
        this.delegate1 = p;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        DatePeriodFieldDelegate p = this.delegate1;
        // Selector 0 gives the start calendar day and 1 the end calendar day; any other value,
        // negatives included, runs the period-validity check.
        switch (id) {
            case 0:
                return DatePickerScreen.Companion.getStartCalendarDay(p);
            case 1:
                return DatePickerScreen.Companion.getEndCalendarDay(p);
            default:
                return DatePickerScreen.Companion.isPeriodValid(p);
        }
    }
}
