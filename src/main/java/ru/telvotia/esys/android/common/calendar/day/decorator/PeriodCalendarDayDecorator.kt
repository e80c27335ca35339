/*
 * Draws calendar day cells for choosing a date period, from two observable selections (start and
 * end) and optional epoch-millisecond limits. boxDecorator reads both states and returns one of
 * the prebuilt modifiers: a lone circle, an endpoint circle with a half-cell connector, or a range
 * strip. Strips break at Monday–Sunday week rows and at month ends. textColor repeats the same
 * selection tests so text contrasts with the fill beneath it, and greys out days that isEnabled
 * rejects.
 */
package ru.telvotia.esys.android.common.calendar.day.decorator

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.calendar.day.CalendarDay
import ru.telvotia.esys.android.common.calendar.day.DayPosition
import ru.telvotia.esys.android.common.statefulBackground

class PeriodCalendarDayDecorator(private val selectedStartDay: State<CalendarDay?>,
                                 private val selectedEndDay: State<CalendarDay?>,
                                 private val startLimitDate: Long? = null,
                                 private val endLimitDate: Long? = null) : CalendarDayDecorator {
    // Circle with a connector on the left half, towards the rest of the range
    private val selectedEndModifier =
        Modifier.composed {
            drawBehind {
                // Drawn before the circle so the circle covers the strip's inner end; with no
                // topLeft the strip starts at x = 0, so a 40px cell gets a strip from 0 to 20.
                drawRect(
                    color = AppColors.primaryContainer.invoke(),
                    size = Size(width = size.width / 2, height = size.height)
                )
                drawCircle(
                    color = AppColors.primary.invoke()
                )
            }
        }

    // Circle with a connector on the right half, towards the rest of the range
    private val selectedStartModifier =
        Modifier.composed {
            drawBehind {
                drawRect(
                    color = AppColors.primaryContainer.invoke(),
                    topLeft = Offset(x = size.width / 2, y = 0f),
                    size = Size(width = size.width / 2, height = size.height)
                )
                drawCircle(
                    color = AppColors.primary.invoke()
                )
            }
        }
    /**
     * Used when an endpoint has no neighbour to connect to, or only one day is selected.
     */
    private val selectedStartEndModifier =
        Modifier.drawBehind {
            drawCircle(
                color = AppColors.primary.invoke()
            )
        }
    /**
     * For an in-range day that both opens and closes its row segment, so a circle without a
     * connector is enough.
     */
    private val selectedRangeStartEndModifier =
        Modifier.drawBehind {
            drawCircle(
                color = AppColors.primaryContainer.invoke()
            )
        }
    private val selectedRangeModifier =
        Modifier.composed {
            statefulBackground(color = AppColors.primaryContainer)
        }
    /**
     * Opens a row segment: the strip fills the right half toward the next day, and the circle
     * rounds off the left side.
     */
    private val selectedRangeStartModifier =
        Modifier.composed {
            drawBehind {
                drawRect(
                    color = AppColors.primaryContainer.invoke(),
                    topLeft = Offset(x = size.width / 2, y = 0f),
                    size = Size(width = size.width / 2, height = size.height)
                )
                drawCircle(
                    color = AppColors.primaryContainer.invoke()
                )
            }
        }

    /**
     * Closes a row segment, mirroring selectedRangeStartModifier.
     */
    private val selectedRangeEndModifier =
        Modifier.composed {
            drawBehind {
                drawRect(
                    color = AppColors.primaryContainer.invoke(),
                    size = Size(width = size.width / 2, height = size.height)
                )
                drawCircle(
                    color = AppColors.primaryContainer.invoke()
                )
            }
        }

    private val now = LocalDate.now()

    override fun Modifier.boxDecorator(day: CalendarDay) =
        composed {
            // Order matters: isOnlySelectedDay runs first, so an endpoint that cannot connect gets
            // a plain circle before the endpoint branches below can add a connector.
            when {
                isOnlySelectedDay(day) -> {
                    selectedStartEndModifier
                }

                isDayWithinRange(day) -> {
                    // Tested before the edge checks, because such a day would otherwise match
                    // isStartEdge or isEndEdge and get a one-sided connector.
                    if (isMonthBoundaryAndWeekBoundary(day)) {
                        selectedRangeStartEndModifier
                    } else {
                        when {
                            // Endpoints never reach this branch, since isDayWithinRange excludes
                            // them, so in practice the tests here are the week and month
                            // boundaries.
                            isStartEdge(day) -> {
                                this.then(selectedRangeStartModifier)
                            }

                            isEndEdge(day) -> {
                                this.then(selectedRangeEndModifier)
                            }

                            else -> {
                                this.then(selectedRangeModifier)
                            }
                        }
                    }
                }

                // Reached only for an endpoint that isOnlySelectedDay rejected, so a neighbour
                // exists on the connector's side.
                day.date == selectedStartDay.value?.date -> {
                    this.then(selectedStartModifier)
                }

                day.date == selectedEndDay.value?.date -> {
                    this.then(selectedEndModifier)
                }

                else -> {
                    this
                }
            }
        }

    /**
     * Both limits are exclusive and are compared as local dates in the system zone. If
     * startLimitDate falls on the 10th, the 10th is disabled and the 11th is enabled. A null limit
     * leaves that side open.
     */
    override fun isEnabled(day: CalendarDay) =
        (startLimitDate == null || day.date.isAfter(
            Instant.ofEpochMilli(startLimitDate).atZone(ZoneId.systemDefault()).toLocalDate()
        )) && (endLimitDate == null || day.date.isBefore(
            Instant.ofEpochMilli(endLimitDate).atZone(ZoneId.systemDefault()).toLocalDate()
        ))

    fun isLastDayOfMonth(date: LocalDate): Boolean {
        val lastDayOfMonth = date.lengthOfMonth()
        return date.dayOfMonth == lastDayOfMonth
    }


    override fun textColor(day: CalendarDay) =
        when {
            // Any other position, such as days from neighbouring months, gets onPrimary.
            day.position == DayPosition.MonthDate -> {
                when {
                    !isEnabled(day) -> {
                        AppColors.outline
                    }

                    (selectedStartDay.value != null || selectedEndDay.value != null) && ((selectedStartDay.value == null && day.date == selectedEndDay.value?.date) || (selectedEndDay.value == null && day.date == selectedStartDay.value?.date)
                            || day.date == selectedStartDay.value?.date
                            || day.date == selectedEndDay.value?.date) -> AppColors.onPrimary

                    // Weekend red comes before the range checks, so Saturdays and Sundays inside a
                    // range stay red.
                    day.date.dayOfWeek == DayOfWeek.SATURDAY || day.date.dayOfWeek == DayOfWeek.SUNDAY -> AppColors.red
                    selectedStartDay.value == null && selectedEndDay.value == null -> AppColors.onSurface
                    selectedEndDay.value == null && day.date == selectedStartDay.value?.date -> AppColors.onPrimaryContainer
                    // With only one endpoint set, every other day is drawn plainly.
                    selectedStartDay.value == null || selectedEndDay.value == null -> AppColors.onSurface
                    //день до начала периода
                    day.date <= selectedStartDay.value?.date!! -> AppColors.onSurface
                    // день после конца периода
                    day.date >= selectedEndDay.value?.date!! -> AppColors.onSurface
                    else -> AppColors.onPrimaryContainer
                }
            }

            else -> AppColors.onPrimary
        }

    override fun textStyle(day: CalendarDay) = AppTypography.regular16


    private fun isDayWithinRange(day: CalendarDay): Boolean {
        // Both bounds are strict, so the endpoints themselves are not inside the range.
        return selectedStartDay.value != null && selectedEndDay.value?.date != null && day.date > selectedStartDay.value?.date!! && day.date < selectedEndDay.value?.date!!
    }

    private fun isStartEdge(day: CalendarDay): Boolean {
        val dayDate = day.date
        // A 1st that is not a Sunday starts a segment; a Sunday 1st is left to
        // isMonthBoundaryAndWeekBoundary. A Monday starts a row unless it is the month's last day.
        return (dayDate == selectedStartDay.value?.date
                ||
                (dayDate.dayOfMonth == 1 && dayDate.dayOfWeek != DayOfWeek.SUNDAY)
                ||
                (dayDate.dayOfWeek == DayOfWeek.MONDAY && !isLastDayOfMonth(dayDate)))
    }

    private fun isEndEdge(day: CalendarDay): Boolean {
        val dayDate = day.date
        // The month's last day or any Sunday closes its row segment.
        return (dayDate == selectedEndDay.value?.date || dayDate.dayOfMonth == dayDate.lengthOfMonth() || dayDate.dayOfWeek == DayOfWeek.SUNDAY)
    }

    private fun isMonthBoundaryAndWeekBoundary(day: CalendarDay): Boolean {
        val dayDate = day.date
        // Such a day is alone in its row within the month. Example: a month that begins on a
        // Sunday has its 1st as the only day of its Monday–Sunday row.
        return (dayDate.dayOfMonth == 1 && dayDate.dayOfWeek == DayOfWeek.SUNDAY) || (isLastDayOfMonth(dayDate) && dayDate.dayOfWeek == DayOfWeek.MONDAY)
    }

    private fun isOnlySelectedDay(day: CalendarDay): Boolean {
        // A lone circle is used when only one endpoint is set, when both endpoints share a date,
        // when the start falls on a Sunday or a month's last day (nothing to its right in the
        // row), or when the end falls on a Monday or a 1st (nothing to its left).
        return ((selectedStartDay.value == null && day.date == selectedEndDay.value?.date) || (selectedEndDay.value == null && day.date == selectedStartDay.value?.date)
                ||
                (day.date == selectedStartDay.value?.date && selectedStartDay.value?.date == selectedEndDay.value?.date) ||
                (
                        (day.date == selectedStartDay.value?.date && (day.date.dayOfWeek == DayOfWeek.SUNDAY || day.date.dayOfMonth == day.date.lengthOfMonth())
                                ||
                                (day.date == selectedEndDay.value?.date && (day.date.dayOfWeek == DayOfWeek.MONDAY || day.date.dayOfMonth == 1)))
                        ))
    }
}
