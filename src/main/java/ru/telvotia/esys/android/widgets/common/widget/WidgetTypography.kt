package ru.telvotia.esys.android.widgets.common.widget

import androidx.compose.ui.unit.sp
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

/**
 * The text styles of the widgets, named like AppTypography's (weight, size, alignment) and coloured
 * with WidgetColors.onSurface until a caller copies another colour in.
 */
object WidgetTypography {
    val regular12 = TextStyle(color = WidgetColors.onSurface, fontSize = 12.sp, fontWeight = FontWeight.Normal)
    val bold14Center = TextStyle(color = WidgetColors.onSurface, fontSize = 14.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    val bold16 = TextStyle(color = WidgetColors.onSurface, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val bold20 = TextStyle(color = WidgetColors.onSurface, fontSize = 20.sp, fontWeight = FontWeight.Bold)
}
