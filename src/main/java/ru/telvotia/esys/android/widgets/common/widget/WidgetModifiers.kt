/*
 * Keeps ready-made Glance modifiers for widget layouts: paddings, fixed heights and widths, square
 * sizes, fill modifiers and a rounded surface container, sized from AppDimens. Each value is an
 * object property built once on first use and shared by all callers, who chain them with then, as
 * in maxWidth.then(paddingTop8dp). Most start from the empty modifier held in b and add one layout
 * step, while some paddings and the square sizes go through the private helpers e1 and X1 below.
 * c1, d1 and f1 alias the same padding function, so the arguments, not the alias, pick the
 * overload.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvotia.esys.android.widgets.common.widget

import androidx.glance.background as U
import androidx.glance.layout.padding as c1
import androidx.glance.layout.padding as d1
import androidx.glance.layout.padding as f1
import androidx.glance.layout.height as H0
import androidx.glance.layout.width as q2
import androidx.glance.ImageProvider as a_2
import androidx.glance.GlanceModifier as o_2
import androidx.glance.GlanceModifier as q_2
import androidx.glance.layout.HeightModifier as n_2
import androidx.glance.layout.WidthModifier as t_2
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.widgets.common.R
import androidx.glance.unit.Dimension.Fill as e_2
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.layout.padding
import androidx.glance.layout.size

object WidgetModifiers {

    private val b = o_2
    /**
     * Fill dimension shared by the width and height modifiers below. maxSize stretches both axes
     * with it, while maxWidth stretches only the horizontal one.
     */
    private val a = e_2

    val maxSize = t_2(a).then(n_2(a))

    // Content padding
    val contentPadding = b.d1(horizontal = AppDimens.horizontalContentPadding, vertical = AppDimens.verticalContentPadding)
    /**
     * The axis that is not named stays at e1's 0.dp default, so this pads only left and right.
     */
    val horizontalContentPadding = e1(horizontal = AppDimens.horizontalContentPadding)
    val verticalContentPadding = e1(vertical = AppDimens.verticalContentPadding)

    // Buttons padding
    val buttonPadding = b.d1(
        horizontal = AppDimens.d16dp,
        vertical = AppDimens.d12dp
    )

    // Field padding
    val fieldPadding = b.d1(
        horizontal = AppDimens.d12dp,
        vertical = AppDimens.d8dp
    )

    /**
     * A single Dp resolves to padding(all), putting the same inset on all four sides.
     */
    val paddingAll4dp = b.c1(AppDimens.d4dp)

    val paddingAll6dp = b.c1(AppDimens.d6dp)

    val paddingAll8dp = b.c1(AppDimens.d8dp)

    val paddingAll12dp = b.c1(AppDimens.d12dp)

    val paddingAll16dp = b.c1(AppDimens.d16dp)

    /**
     * Three positional values resolve to padding(start, top, end, bottom) with bottom left at
     * 0.dp, giving 16dp on start, top and end only.
     */
    val paddingWithoutBottom16dp = b.f1(AppDimens.d16dp, AppDimens.d16dp, AppDimens.d16dp)

    /**
     * Naming top selects the four-side overload, and every other side stays 0.dp.
     */
    val paddingTop2dp = b.f1(top = AppDimens.d2dp)

    val paddingTop4dp = b.f1(top = AppDimens.d4dp)

    val paddingTop8dp = b.f1(top = AppDimens.d8dp)

    val paddingTop10dp = b.f1(top = AppDimens.d10dp)

    val paddingTop12dp = b.f1(top = AppDimens.d12dp)

    val paddingTop16dp = b.f1(top = AppDimens.d16dp)

    val paddingTop20dp = b.f1(top = AppDimens.d20dp)

    val paddingTop24dp = b.f1(top = AppDimens.d24dp)

    val paddingTop32dp = b.f1(top = AppDimens.d32dp)

    val paddingVertical8dp = e1(vertical = AppDimens.d8dp)

    val paddingVertical12dp = e1(vertical = AppDimens.d12dp)

    val paddingVertical16dp = e1(vertical = AppDimens.d16dp)

    val paddingVertical32dp = e1(vertical = AppDimens.d32dp)

    val paddingHorizontal16dp = e1(horizontal = AppDimens.d16dp)

    val paddingStart4dp = b.f1(start = AppDimens.d4dp)

    val paddingStart6dp = b.f1(start = AppDimens.d6dp)

    val paddingStart8dp = b.f1(start = AppDimens.d8dp)

    val paddingStart12dp = b.f1(start = AppDimens.d12dp)

    val paddingStart16dp = b.f1(start = AppDimens.d16dp)

    val paddingStart32dp = b.f1(start = AppDimens.d32dp)

    val paddingStart48dp = b.f1(start = AppDimens.d48dp)

    val paddingStart68dp = b.f1(start = AppDimens.d68dp)

    /**
     * Two positional values resolve to padding(horizontal, vertical), giving 8dp left and right
     * and 12dp top and bottom.
     */
    val paddingButtonContent = b.d1(AppDimens.d8dp, AppDimens.d12dp)

    /**
     * Fixes only the height, and width is left to other modifiers in the chain.
     */
    val topBarHeight = b.H0(AppDimens.topBarHeight)

    val bottomNavBarHeight = b.H0(AppDimens.bottomNavBarHeight)

    val height4dp = b.H0(AppDimens.d4dp)

    val height8dp = b.H0(AppDimens.d8dp)

    val height12dp = b.H0(AppDimens.d12dp)

    val height16dp = b.H0(AppDimens.d16dp)

    val height24dp = b.H0(AppDimens.d24dp)

    val height32dp = b.H0(AppDimens.d32dp)

    val height48dp = b.H0(AppDimens.d48dp)

    val height128dp = b.H0(AppDimens.d128dp)

    val maxWidth: q_2 = t_2(a)

    val width4dp = b.q2(AppDimens.d4dp)

    val width8dp = b.q2(AppDimens.d8dp)

    val width12dp = b.q2(AppDimens.d12dp)

    val width32dp = b.q2(AppDimens.d32dp)

    val horizontalDivider = maxWidth.H0(AppDimens.d1dp)

    /**
     * Mirror of horizontalDivider: it fills the height and fixes the width at 1dp.
     */
    val verticalDivider = n_2(a).q2(AppDimens.d1dp)

    val size16dp = X1(AppDimens.d16dp)

    val size20dp = X1(AppDimens.d20dp)

    val size24dp = X1(AppDimens.d24dp)

    val size28dp = X1(AppDimens.d28dp)

    val size32dp = X1(AppDimens.d32dp)

    val size40dp = X1(AppDimens.d40dp)

    val size44dp = X1(AppDimens.d44dp)

    val size48dp = X1(AppDimens.d48dp)

    val size56dp = X1(AppDimens.d56dp)

    val size64dp = X1(AppDimens.d64dp)

    val containerGlanceModifierWithoutPadding = maxWidth
        .U(a_2(R.drawable.rounded_28_surface))

    /**
     * Same container as containerGlanceModifierWithoutPadding, with paddingAll16dp appended, so
     * content inside is inset 16dp from the rounded background.
     */
    val containerGlanceModifier = containerGlanceModifierWithoutPadding
        .then(paddingAll16dp)
}

/** The padding and size that the values above apply to an empty modifier. */
private fun e1(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) = o_2.padding(horizontal, vertical)

/**
 * size sets width and height together, so one Dp gives a square such as 16dp by 16dp.
 */
private fun X1(size: Dp) = o_2.size(size)
