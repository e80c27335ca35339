/*
 * Renders a header block's text in a bold style sized by its level, padded by the interface's
 * default horizontal padding.
 */
package ru.telvotia.esys.android.editor.js.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import editor.content.HeaderBlock
import ru.telvotia.esys.android.common.app.AppTypography

internal data class EJHeader(override val block: HeaderBlock) : EJComposeBlock {

    @Composable
    override fun Content() {
        HtmlText(
            modifier = Modifier.padding(paddingValues), text = block.data.text, style = when (block.data.level) {
                1 -> AppTypography.bold32
                2 -> AppTypography.bold28
                3 -> AppTypography.bold24
                4 -> AppTypography.bold22
                5 -> AppTypography.bold20
                else -> AppTypography.bold16
            }
        )
    }
}
