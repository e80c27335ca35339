/*
 * Lets the user pick a date period on a scrolling month calendar and sends it back to resultId.
 * Content seeds a period delegate with the given start and end, then derives the selected start
 * and end days from it for PeriodCalendarDayDecorator. It lists months from the start limit's
 * month, or from the month a year before the last month, up to the end limit's month or today's
 * month. Month lays each month out in Monday-first weeks, Day draws cells that can be tapped only
 * for in-month days the decorator enables, and onDayClick updates the delegate. Dates travel as
 * epoch milliseconds, converted in the system time zone.
 */
package ru.telvotia.esys.android.date.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.rememberRoundedButtonDelegate
import ru.telvotia.esys.android.common.calendar.day.CalendarDay
import ru.telvotia.esys.android.common.calendar.day.DayPosition
import ru.telvotia.esys.android.common.calendar.day.decorator.PeriodCalendarDayDecorator
import ru.telvotia.esys.android.common.field.period.DatePeriodField
import ru.telvotia.esys.android.common.field.period.DatePeriodFieldDelegate
import ru.telvotia.esys.android.common.field.period.rememberDatePeriodFieldDelegate
import ru.telvotia.esys.android.common.id.LocalIdResultSender
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.statefulClickable
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController
import ru.telvotia.esys.android.date.picker.period.Period

/**
 * Picks a period on a calendar of the months between the limits (a year back when there are
 * none): the first tap sets the start, the next one on or after it the end. Confirm sends the
 * [Period] to [resultId] and goes back.
 */
class DatePickerScreen(
    override val id: Int,
    private val startDate: Long?,
    private val endDate: Long?,
    private val limitStartDate: Long?,
    private val limitEndDate: Long?,
    private val resultId: Int,
) : BaseScreen() {

    @Composable
    override fun Content() {
        val navController = LocalNavController.current
        val resultSender = LocalIdResultSender.current
        // The delegate holds startDate and endDate as epoch milliseconds, each null until chosen.
        val delegate = rememberDatePeriodFieldDelegate(initStartDate = startDate, initEndDate = endDate)
        // derivedStateOf recomputes startDay and endDay only when the delegate's dates change. The
        // decorator is handed these State objects, so it reads the current days when it draws.
        val startDay = remember(delegate) { derivedStateOf { getStartCalendarDay(delegate) } }
        val endDay = remember(delegate) { derivedStateOf { getEndCalendarDay(delegate) } }
        // Rebuilt only for a new delegate. Because it holds State objects, it still sees later
        // date changes.
        val decorator = remember(delegate) {
            PeriodCalendarDayDecorator(startDay, endDay, limitStartDate, limitEndDate)
        }
        // remember has no keys, so the month range and LocalDate.now() are computed once for this
        // composition. Without limits, a last month of March gives a first month of March the year
        // before, which makes 13 months.
        val months = remember {
            val last = YearMonth.from(limitEndDate?.toLocalDate() ?: LocalDate.now())
            val first = YearMonth.from(limitStartDate?.toLocalDate() ?: last.minusYears(1).atDay(1))
            // takeWhile stops the infinite sequence after the last month. If the start limit's
            // month is after the last month, the list is empty.
            generateSequence(first) { it.plusMonths(1) }.takeWhile { !it.isAfter(last) }.toList()
        }
        Column(modifier = AppModifiers.maxSize.statefulBackground(AppColors.background)) {
            CommonTopAppBar(header = stringResource(R.string.custom_period))
            Column(modifier = AppModifiers.paddingAll16dp) {
                // The field and the calendar edit the same delegate, so a change in either shows
                // in both.
                DatePeriodField(delegate)
            }
            // weight(1f) gives the calendar the height left between the field and the button.
            LazyColumn(modifier = Modifier.weight(1f), contentPadding = AppDimens.contentPaddingValues) {
                items(months) { month -> Month(month, decorator, delegate) }
            }
            // The !! in onClick assume both dates are set, which isPeriodValid requires before it
            // enables the button.
            RoundedButton(
                text = stringResource(R.string.confirm),
                delegate = rememberRoundedButtonDelegate(
                    delegate,
                    onClick = {
                        resultSender.sendResult(resultId, Period(delegate.startDate!!, delegate.endDate!!))
                        navController.navigateUp()
                    },
                    isEnabled = { isPeriodValid(delegate) },
                ),
                modifier = AppModifiers.paddingAll16dp,
            )
        }
    }

    @Composable
    private fun Month(month: YearMonth, decorator: PeriodCalendarDayDecorator, delegate: DatePeriodFieldDelegate) {
        BasicText(
            text = month.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()) + " " + month.year,
            style = AppTypography.bold16,
            color = AppColors.onSurface,
            modifier = Modifier.padding(vertical = AppDimens.d8dp),
        )
        // Weeks from Monday; the days of the neighbouring months fill the first and last week
        val first = month.atDay(1)
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday. For a month starting on
        // Wednesday (3), the grid starts 2 days earlier, on the Monday before.
        val start = first.minusDays((first.dayOfWeek.value - 1).toLong())
        // This is the ceiling of (leading days + month length) / 7. A 31-day month starting on
        // Wednesday gives (2+31+6)/7 = 5 weeks; one starting on Sunday gives (6+31+6)/7 = 6.
        val weeks = (first.dayOfWeek.value - 1 + month.lengthOfMonth() + 6) / 7
        for (week in 0 until weeks) {
            Row {
                for (weekDay in 0 until 7) {
                    val date = start.plusDays((week * 7 + weekDay).toLong())
                    // Days before the 1st are InDate. Any other day outside the month can only
                    // follow it, so it is OutDate.
                    val position = when {
                        date.isBefore(first) -> DayPosition.InDate
                        date.month != month.month -> DayPosition.OutDate
                        else -> DayPosition.MonthDate
                    }
                    Day(CalendarDay(date, position), decorator, delegate)
                }
            }
        }
    }

    @Composable
    private fun androidx.compose.foundation.layout.RowScope.Day(
        day: CalendarDay,
        decorator: PeriodCalendarDayDecorator,
        delegate: DatePeriodFieldDelegate,
    ) {
        // Only days of the shown month can be tapped, and only those the decorator enables.
        val enabled = day.position == DayPosition.MonthDate && decorator.isEnabled(day)
        Box(
            modifier = with(decorator) {
                // boxDecorator is an extension declared in the decorator, so it is only reachable
                // inside with(decorator).
                Modifier.weight(1f).aspectRatio(1f).boxDecorator(day)
            }.then(
                if (enabled) Modifier.statefulClickable(AppColors.primary, { onDayClick(delegate, day.date) }) else Modifier
            ),
            contentAlignment = Alignment.Center,
        ) {
            // Cells from neighbouring months keep their size in the grid but show no number.
            if (day.position == DayPosition.MonthDate) {
                BasicText(day.date.dayOfMonth.toString(), style = decorator.textStyle(day), color = decorator.textColor(day))
            }
        }
    }

    companion object {
        /**
         * Converting in the system zone keeps a tapped day and its stored millis on the same local
         * date.
         */
        private fun Long.toLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()

        /**
         * A picked day is stored as the millis of its local midnight.
         */
        private fun LocalDate.toMillis(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

        /**
         * Selected days are wrapped as MonthDate days, like the cells of the month they fall in.
         */
        fun getStartCalendarDay(delegate: DatePeriodFieldDelegate): CalendarDay? =
            delegate.startDate?.let { CalendarDay(it.toLocalDate(), DayPosition.MonthDate) }

        fun getEndCalendarDay(delegate: DatePeriodFieldDelegate): CalendarDay? =
            delegate.endDate?.let { CalendarDay(it.toLocalDate(), DayPosition.MonthDate) }

        /**
         * Equal start and end pass, so a single day is a valid period.
         */
        fun isPeriodValid(delegate: DatePeriodFieldDelegate): Boolean {
            val start = delegate.startDate
            val end = delegate.endDate
            return start != null && end != null && start <= end
        }

        /**
         * A tap starts a new period unless a start is set without an end and the day is not
         * before it; then it ends the period.
         */
        fun onDayClick(delegate: DatePeriodFieldDelegate, date: LocalDate) {
            val start = delegate.startDate
            // With a start on the 10th and no end, tapping the 12th or the 10th sets the end.
            // Tapping the 5th sets a new start on the 5th. Once both dates are set, any tap starts
            // over.
            if (start != null && delegate.endDate == null && !date.isBefore(start.toLocalDate())) {
                delegate.endDate = date.toMillis()
            } else {
                delegate.startDate = date.toMillis()
                // Clearing the end keeps an earlier end from staying paired with a later start.
                delegate.endDate = null
            }
        }
    }
}
