/*
 * Renders a tappable Glance widget button. It is a centred Box whose background is a rounded
 * drawable tinted with backgroundColor. The Box holds one line of bold, centred text in textColor.
 * The click goes to onClickAction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvotia.esys.android.widgets.common.button

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.background as U
import androidx.glance.text.Text as i
import androidx.glance.LocalContext
import androidx.glance.GlanceModifier as o_2
import androidx.glance.GlanceModifier as q_2
import androidx.glance.action.ActionModifier as b_2
import androidx.glance.layout.Alignment
import androidx.glance.ImageProvider
import androidx.glance.ColorFilter
import androidx.glance.action.Action
import androidx.glance.unit.ColorProvider
import ru.telvotia.esys.android.widgets.common.R
import ru.telvotia.esys.android.widgets.common.widget.WidgetColors
import ru.telvotia.esys.android.widgets.common.widget.WidgetModifiers
import ru.telvotia.esys.android.widgets.common.widget.WidgetTypography
import androidx.glance.layout.Box as a

@Composable
fun RoundedButton(
    text: String,
    onClickAction: Action,
    modifier: q_2 = o_2,
    textColor: ColorProvider = WidgetColors.onPrimary,
    backgroundColor: ColorProvider = WidgetColors.primary,
) {
    val context: Context = LocalContext.current
    // The caller's modifier comes first, followed by the click action, the tinted drawable
    // background and buttonPadding. Any size or spacing the caller passes is therefore chained
    // ahead of the button's own steps.
    a(
        modifier
            .then(b_2(onClickAction, 0))
            .U(ImageProvider(R.drawable.rounded_8_primary), colorFilter = ColorFilter.tint(backgroundColor))
            .then(WidgetModifiers.buttonPadding),
        Alignment.Center
    ) {
        // maxWidth lets the centred text span the box's width, and copy keeps the bold14Center
        // style while swapping only its colour.
        i(
            text,
            WidgetModifiers.maxWidth,
            WidgetTypography.bold14Center.copy(color = textColor)
        )
    }
}
