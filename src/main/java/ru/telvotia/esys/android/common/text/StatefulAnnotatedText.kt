/*
 * Wraps BasicText for an annotated string that is supplied by a function rather than as a value.
 * Every other argument, including the layout callback, overflow and the line limits, passes
 * through unchanged.
 */
package ru.telvotia.esys.android.common.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun StatefulAnnotatedText(
    getAnnotatedText: () -> AnnotatedString,
    style: TextStyle,
    color: ColorProducer,
    modifier: Modifier = Modifier,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1
) {
    // getAnnotatedText is called on each composition of this function, and its result is what
    // BasicText receives.
    BasicText(
        text = getAnnotatedText(),
        modifier = modifier,
        style = style,
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        color = color,
    )
}
