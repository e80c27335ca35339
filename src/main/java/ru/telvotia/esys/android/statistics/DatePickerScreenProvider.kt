/*
 * Builds a date picker screen for the id it is invoked with, bounded by the limit period read at
 * that moment and reporting its result under periodResultId.
 */
package ru.telvotia.esys.android.statistics

import ru.telvotia.esys.android.date.picker.DatePickerScreen
import ru.telvotia.esys.android.date.picker.period.Period

internal class DatePickerScreenProvider(
    private val getLimitPeriod: () -> Any?,
    private val periodResultId: Int,
) : (Int) -> DatePickerScreen {
    override fun invoke(id: Int): DatePickerScreen {
        // A null limit passes null for both the start and end bounds.
        val limitPeriod = getLimitPeriod.invoke() as Period?
        return DatePickerScreen(
            id,
            null,
            null,
            limitPeriod?.startDate,
            limitPeriod?.endDate,
            periodResultId,
        )
    }
}
