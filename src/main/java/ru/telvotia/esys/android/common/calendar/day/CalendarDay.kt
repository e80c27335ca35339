package ru.telvotia.esys.android.common.calendar.day

import java.io.Serializable
import java.time.LocalDate

/**
 * One cell of a month grid: the date and whether it belongs to the shown month or pads the first
 * or last week from the month before or after.
 */
data class CalendarDay(val date: LocalDate, val position: DayPosition) : Serializable
