package ru.telvotia.esys.android.common.calendar.day.decorator

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextStyle
import ru.telvotia.esys.android.common.calendar.day.CalendarDay

/**
 * Decides how a day cell of the calendar is drawn and whether it can be picked.
 */
interface CalendarDayDecorator {

    fun Modifier.boxDecorator(day: CalendarDay): Modifier

    fun isEnabled(day: CalendarDay): Boolean

    fun textColor(day: CalendarDay): ColorProducer

    fun textStyle(day: CalendarDay): TextStyle
}
