/*
 * Draws seven shimmer placeholder rows inside a ColumnScope. The first row is drawn with no
 * modifier, and the next six use the divider decorator's cached modifier.
 */
package ru.telvotia.esys.android.setting

import androidx.compose.foundation.layout.ColumnScope as f0_2
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.material.CanvasContent
import ru.telvotia.esys.android.core.list.decorator.DividerDecorator

@Composable
internal fun f0_2.SettingShimmerItems(
    shimmerContent: CanvasContent,
    decorator: DividerDecorator,
) {
    shimmerContent.Content()
    repeat(times = 6) {
        shimmerContent.Content(decorator.cachedModifier)
    }
}
