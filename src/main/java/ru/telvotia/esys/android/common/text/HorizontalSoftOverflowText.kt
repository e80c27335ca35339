/*
 * Draws one line of unwrapped text that is clipped at its right edge and, when the text is wider
 * than its box, fades the last stretch out. Text layout sets the overflow flag, and that flag
 * drives both the graphics layer alpha and the gradient mask drawn over the content.
 */
package ru.telvotia.esys.android.common.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun HorizontalSoftOverflowText(
    text: String,
    style: TextStyle,
    color: ColorProducer,
    modifier: Modifier = Modifier
) {
    // Starts false and is reset on every text layout: it becomes true when the measured paragraph
    // is wider than the size the text was laid out to.
    var hasOverflow by remember { mutableStateOf(false) }
    BasicText(
        text = text,
        modifier = modifier
            // Alpha below 1 renders the layer offscreen, so the DstIn gradient masks only the text
            .graphicsLayer {
                alpha = if (hasOverflow) 0.99f else 1f
            }
            .drawWithContent {
                // The text is drawn first so that the DstIn rectangle keeps only the text pixels,
                // scaled by the gradient's alpha.
                drawContent()
                if (hasOverflow) {
                    val colors = listOf(Color.Black, Color.Transparent)
                    // The fade spans one font size back from the right edge: a font that converts
                    // to 32px in a 200px-wide box fades from x=168 to x=200.
                    val start = size.width - style.fontSize.toPx()
                    val end = size.width
                    drawRect(
                        brush = Brush.linearGradient(
                            colors = colors,
                            start = Offset(start, 0f),
                            end = Offset(end, 0f)
                        ),
                        blendMode = BlendMode.DstIn
                    )
                }
            },
        style = style,
        onTextLayout = { textLayoutResult ->
            hasOverflow = textLayoutResult.size.width < textLayoutResult.multiParagraph.width
        },
        overflow = TextOverflow.Clip,
        softWrap = false,
        maxLines = 1,
        color = color
    )
}
