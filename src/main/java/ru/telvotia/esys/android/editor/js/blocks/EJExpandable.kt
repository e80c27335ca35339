/*
 * Renders an expandable block as a collapsible section: a divider, then a clickable title row with
 * an arrow icon, then the block's children, shown only while expanded. The expanded flag is local
 * Compose state seeded from the block's data, so toggling it never writes back to the block. Each
 * child goes through toEJComposeBlock and draws its own Content, so nested blocks use their own
 * renderers.
 */
package ru.telvotia.esys.android.editor.js.blocks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import editor.content.ExpandableBlock
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.editor.js.toEJComposeBlock

internal data class EJExpandable(override val block: ExpandableBlock) : EJComposeBlock {

    @Composable
    override fun Content() {
        // Because remember has no key, the user's toggle survives recomposition, and a later
        // change to block.data.expanded is not picked up while this composable stays in the
        // composition.
        val expanded = remember { mutableStateOf(block.data.expanded) }

        Column(modifier = AppModifiers.maxWidth.padding(paddingValues)) {
            HorizontalDivider(
                modifier = AppModifiers.maxWidth
            )
            // The whole row is the tap target, and each tap flips expanded, which drives both the
            // icon rotation and the AnimatedVisibility below.
            Row(
                modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop12dp).scalingClickable(
                    rememberClickableDelegate { expanded.value = !expanded.value }
                )
            ) {
                HtmlText(
                    modifier = Modifier.weight(1f),
                    text = block.data.title,
                    style = AppTypography.bold16,
                    linkStyle = AppTypography.bold16
                )
                // The icon is turned 180 degrees while expanded and drawn at 0 while collapsed,
                // and the rotation jumps between the two without animating.
                Icon(
                    R.drawable.ic_expand_more,
                    AppColors.onSurface,
                    Modifier.size(AppDimens.d24dp).rotate(if (expanded.value) 180f else 0f)
                )
            }
            AnimatedVisibility(
                modifier = AppModifiers.maxWidth,
                visible = expanded.value
            ) {
                Column(
                    modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop12dp)
                ) {
                    // Null children are skipped, as is any child whose toEJComposeBlock result is
                    // null, and the rest are drawn in list order inside this column.
                    block.data.children.forEach { it?.toEJComposeBlock()?.Content() }
                }
            }
        }
    }
}
