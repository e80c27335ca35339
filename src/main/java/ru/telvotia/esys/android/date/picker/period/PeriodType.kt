/*
 * Names the preset statistics periods and turns each preset into start and end millis that finish
 * at the end of today. Custom is the one preset with no fixed range. The companion lists the
 * presets in display order and maps a stored Period back to its preset by recomputing each
 * preset's range at call time.
 */
package ru.telvotia.esys.android.date.picker.period

import calendar.DatePeriod
import dates.endOfDayMillis
import dates.now
import dates.startOfDayMillis
import periods.minus
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.utils.getString

sealed interface PeriodType {
    val name: String

    fun tryGetPeriod(): Period?

    data object Today : PeriodType {
        override val name: String
            get() = getString(R.string.today)

        override fun tryGetPeriod(): Period {
            val today = now()
            val from = today.startOfDayMillis()
            val to = today.endOfDayMillis()

            return Period(from, to)
        }
    }

    data object ThisWeek : PeriodType {
        override val name: String
            get() = getString(R.string.this_week)

        override fun tryGetPeriod(): Period {
            val today = now()
            // Days passed since Monday (Monday has ordinal 0)
            val dayOfWeek = today.dayOfWeek.ordinal
            // Steps back to this week's Monday. For example, on Wednesday the ordinal is 2, so two
            // days are subtracted.
            val from = today.minus(DatePeriod(0, 0, dayOfWeek))
                .startOfDayMillis()
            val to = today.endOfDayMillis()

            return Period(from, to)
        }
    }

    data object ThisMonth : PeriodType {
        override val name: String
            get() = getString(R.string.this_month)

        override fun tryGetPeriod(): Period {
            val today = now()
            val dayOfMonth = today.dayOfMonth
            // Subtracting dayOfMonth - 1 days lands on the 1st. For example, the 15th goes back 14
            // days.
            val from = today.minus(DatePeriod(0, 0, dayOfMonth - 1))
                .startOfDayMillis()
            val to = today.endOfDayMillis()

            return Period(from, to)
        }
    }

    data object Custom : PeriodType {
        override val name: String
            get() = getString(R.string.custom_period)

        override fun tryGetPeriod(): Period? {
            return null
        }
    }

    companion object {
        val entries: List<PeriodType> = listOf(
            Today,
            ThisWeek,
            ThisMonth,
            Custom,
        )

        /**
         * Takes the first match in entries order, so on a Monday a week-to-date period is reported
         * as Today. Custom is last and returns null, so it catches any range no preset reproduces,
         * such as one saved on an earlier day.
         */
        fun of(period: Period): PeriodType {
            return entries.first { type ->
                val typePeriod = type.tryGetPeriod()

                typePeriod == null || typePeriod == period
            }
        }
    }
}
