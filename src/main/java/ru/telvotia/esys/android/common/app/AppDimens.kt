/*
 * Shared Compose size constants: a fixed ladder of dp and sp values, then named aliases, padding
 * sets and Arrangement spacers built on top of that ladder. The derived values point at ladder
 * entries or at other aliases instead of repeating literals. Editing a base entry therefore moves
 * everything built from it. For example, every content padding below resolves through
 * horizontalContentPadding to 16dp.
 */
package ru.telvotia.esys.android.common.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object AppDimens {

    val d0dp = 0f.dp
    val d1dp = 1f.dp
    val d2dp = 2f.dp
    val d3dp = 3f.dp
    val d4dp = 4f.dp
    val d6dp = 6f.dp
    val d8dp = 8f.dp
    val d10dp = 10f.dp
    val d12dp = 12f.dp
    val d13dp = 13f.dp
    val d14dp = 14f.dp
    val d16dp = 16f.dp
    val d18dp = 18f.dp
    val d20dp = 20f.dp
    val d24dp = 24f.dp
    val d28dp = 28f.dp
    val d30dp = 30f.dp
    val d32dp = 32f.dp
    val d36dp = 36f.dp
    val d40dp = 40f.dp
    val d44dp = 44f.dp
    val d48dp = 48f.dp
    val d52dp = 52f.dp
    val d56dp = 56f.dp
    val d60dp = 60f.dp
    val d64dp = 64f.dp
    val d68dp = 68f.dp
    val d72dp = 72f.dp
    val d80dp = 80f.dp
    val d96dp = 96f.dp
    val d100dp = 100f.dp
    val d128dp = 128f.dp
    val d192dp = 192f.dp
    val d256dp = 256f.dp

    val d10sp = 10.sp
    val d11sp = 11.sp
    val d12sp = 12.sp
    val d14sp = 14.sp
    val d16sp = 16.sp
    val d20sp = 20.sp
    val d22sp = 22.sp
    val d24sp = 24.sp
    val d28sp = 28.sp
    val d32sp = 32.sp
    val d40sp = 40.sp

    val horizontalContentPadding = d16dp
    /**
     * Aliases the horizontal value, so all padding sets below use 16dp even though they reference
     * the vertical name; changing horizontalContentPadding changes both.
     */
    val verticalContentPadding = horizontalContentPadding
    /**
     * Only listPaddingValues uses this, giving lists 96dp at the bottom against 16dp on the other
     * three sides.
     */
    val listBottomContentPadding = d96dp

    val baseElevation = d8dp

    // Paddings
    val zeroPaddingValues = PaddingValues(d0dp)
    val contentPaddingValues = PaddingValues(verticalContentPadding)
    /**
     * Same 16dp on start, top and end; bottom is left at PaddingValues' default of 0dp.
     */
    val contentPaddingValuesWithoutBottom = PaddingValues(
        start = verticalContentPadding,
        top = verticalContentPadding,
        end = verticalContentPadding,
    )
    val horizontalPaddingValues = PaddingValues(horizontal = verticalContentPadding)
    val verticalPaddingValues = PaddingValues(vertical = verticalContentPadding)

    val listPaddingValues = PaddingValues(
        start = verticalContentPadding,
        top = verticalContentPadding,
        end = verticalContentPadding,
        bottom = listBottomContentPadding,
    )
    val topBarHeight = d64dp

    val bottomNavBarHeight = d72dp

    /**
     * Given in sp rather than dp, so this value follows the user's font scale setting instead of
     * staying fixed.
     */
    val floatHintTopPadding = d14sp

    /**
     * Shifts a shadow 0dp sideways and 3dp downward.
     */
    val shadowOffset = DpOffset(d0dp, d3dp)

    val spacedBy4dp = Arrangement.spacedBy(d4dp)
    /**
     * Built from baseElevation (8dp), so changing the elevation also changes this spacing.
     */
    val spacedBy8dp = Arrangement.spacedBy(baseElevation)
    val spacedBy12dp = Arrangement.spacedBy(d12dp)
    /**
     * Built from verticalContentPadding, so it tracks the 16dp content padding.
     */
    val spacedBy16dp = Arrangement.spacedBy(verticalContentPadding)
    /**
     * Unlike the other spacers, this one also centers its children horizontally when the row has
     * extra space.
     */
    val centerSpacedBy32dp = Arrangement.spacedBy(d32dp, Alignment.CenterHorizontally)
}
