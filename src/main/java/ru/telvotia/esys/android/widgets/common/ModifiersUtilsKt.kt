/*
 * Extends a Glance modifier with a solid background and a corner radius read from a dimension
 * resource, replacing the colour's own alpha with backgroundAlpha.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvotia.esys.android.widgets.common

import androidx.compose.ui.graphics.Color
import androidx.glance.BackgroundModifier
import androidx.glance.GlanceModifier as q_2
import androidx.glance.appwidget.CornerRadiusModifier as d0_2
import androidx.glance.unit.ColorProvider as h_2
import androidx.glance.unit.Dimension

fun q_2.cornerRadiusCompat(cornerRadius: Int, color: Int, backgroundAlpha: Float = 1F): q_2 {
    // The Int colour is read as ARGB and its alpha is then replaced, so with the default 1F even
    // 0x80000000 is drawn fully opaque.
    return then(BackgroundModifier.Color(h_2(Color(color).copy(alpha = backgroundAlpha)))).then(d0_2(Dimension.Resource(cornerRadius)))
}
