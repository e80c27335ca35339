/*
 * Shows a raw HTML block by handing its html string to HtmlText, styled exactly like a paragraph
 * block.
 */
package ru.telvotia.esys.android.editor.js.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import editor.content.RawHtmlBlock
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography

data class EJRawHtml(
    override val block: RawHtmlBlock
) : EJComposeBlock {
    @Composable
    override fun Content() {
        // Only the source field differs from EJParagraph: data.html here instead of data.text.
        HtmlText(
            modifier = AppModifiers.maxWidth.padding(paddingValues),
            text = block.data.html,
            style = AppTypography.medium16,
            linkStyle = AppTypography.semiBold16.copy(color = AppColors.primary())
        )
    }
}
