/*
 * Subtracts a DatePeriod from a date: years first, then months, then days.
 */
package periods

import calendar.DatePeriod
import java.time.LocalDate

operator fun LocalDate.minus(period: DatePeriod): LocalDate =
    minusYears(period.years.toLong()).minusMonths(period.months.toLong()).minusDays(period.days.toLong())
