/*
 * Converts an HTML string to an AnnotatedString once per distinct text and hands it to BasicText
 * with the caller's style, colour and line limits.
 */
package ru.telvotia.esys.android.common.text.html

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** HTML shown as its plain text (htmlRawToAnnotatedString): no styling, no links. */
@Composable
fun RawHtmlText(
    text: String,
    style: TextStyle,
    color: ColorProducer,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // Keyed on text, so the conversion runs again only when the string changes, not on every
    // recomposition.
    val parsed = remember(text) { text.htmlRawToAnnotatedString() }
    BasicText(text = parsed, modifier = modifier, style = style, overflow = overflow, maxLines = maxLines, color = color)
}
