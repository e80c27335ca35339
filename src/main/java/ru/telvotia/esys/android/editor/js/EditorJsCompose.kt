/*
 * Turns a list of editor content blocks into Compose renderers and shows them through EJContainer.
 * EditorJsCompose maps the blocks once per new list and passes the result to the lazy column,
 * along with the caller's scroll state and padding. toEJComposeBlock picks the renderer for each
 * block by its type.
 */
package ru.telvotia.esys.android.editor.js

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import editor.content.Block
import editor.content.DelimiterBlock
import editor.content.ExpandableBlock
import editor.content.HeaderBlock
import editor.content.ImageBlock
import editor.content.ListBlock
import editor.content.ParagraphBlock
import editor.content.RawHtmlBlock
import ru.telvotia.esys.android.editor.js.blocks.EJComposeBlock
import ru.telvotia.esys.android.editor.js.blocks.EJDelimiter
import ru.telvotia.esys.android.editor.js.blocks.EJExpandable
import ru.telvotia.esys.android.editor.js.blocks.EJHeader
import ru.telvotia.esys.android.editor.js.blocks.EJImage
import ru.telvotia.esys.android.editor.js.blocks.EJList
import ru.telvotia.esys.android.editor.js.blocks.EJParagraph
import ru.telvotia.esys.android.editor.js.blocks.EJRawHtml

@Composable
fun EditorJsCompose(
    modifier: Modifier = Modifier,
    components: List<Block>,
    scrollState: LazyListState,
    contentPaddingValues: PaddingValues
) {
    // remember is keyed on components, so the mapping runs again only when a list arrives that is
    // not equal to the previous one. An equal new list reuses the earlier result.
    val ejComponentsList by remember(components) {
        derivedStateOf { components.map { it.toEJComposeBlock() } }
    }
    EJContainer(
        modifier = modifier,
        components = ejComponentsList,
        scrollState = scrollState,
        contentPaddingValues = contentPaddingValues
    )
}

internal fun Block.toEJComposeBlock(): EJComposeBlock {
    // The type checks run in order and the first match wins. Any block that is not one of the six
    // named types is cast to RawHtmlBlock, and a block of any other type throws
    // ClassCastException.
    return when (this) {
        is ImageBlock -> EJImage(this)
        is DelimiterBlock -> EJDelimiter(this)
        is ParagraphBlock -> EJParagraph(this)
        is HeaderBlock -> EJHeader(this)
        is ListBlock -> EJList(this)
        is ExpandableBlock -> EJExpandable(this)
        else -> EJRawHtml(this as RawHtmlBlock)
    }
}
