package ru.telvotia.esys.android.common.calendar.day

/**
 * InDate pads the first week from the previous month, OutDate the last week from the next one.
 */
enum class DayPosition {
    InDate,
    MonthDate,
    OutDate,
}
