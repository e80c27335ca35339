/*
 * Defines the widget palette. Each entry is a ColorProvider pair whose first colour is used in
 * light mode and whose second is used in dark mode.
 */
package ru.telvotia.esys.android.widgets.common.widget

import androidx.compose.ui.graphics.Color
import androidx.glance.color.ColorProvider as b_2
import androidx.glance.unit.ColorProvider as a_2

object WidgetColors {
    val primary: a_2 = b_2(
        Color(0xFF0075FF),
        Color(0xFF4E8AFE)
    )

    /**
     * Both entries are the same value, so text on primary keeps one colour whichever theme is
     * active.
     */
    val onPrimary: a_2 = b_2(
        Color(0xFFFFFFFF),
        Color(0xFFFFFFFF)
    )

    val surface: a_2 = b_2(
        Color(0xFFFFFFFF),
        Color(0xFF1B1B1F)
    )

    val onSurface: a_2 = b_2(
        Color(0xFF1B1B1F),
        Color(0xFFE3E2E6)
    )

    val surface2: a_2 = b_2(
        Color(0xFFFFFFFF),
        Color(0xFF242424)
    )

    val outline: a_2 = b_2(
        Color(0xFF96979C),
        Color(0xFF8E9099)
    )
}
