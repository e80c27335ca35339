/*
 * Renders an HTML string as Compose text: the markup is parsed into an AnnotatedString, URL links
 * get linkStyle and open through SystemUtils.openIntent, trailing whitespace is optionally cut,
 * and BasicText draws the result.
 */
package ru.telvotia.esys.android.editor.js.blocks

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml

import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.core.utils.SystemUtils

@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    linkStyle: TextStyle = style.copy(
        color = AppColors.primary(),
    ),
    color: ColorProducer = AppColors.onSurface,
    trimTrailingWhitespace: Boolean = false
) {
    // Разбор HTML доверяем платформе, спецсимволы вроде &ndash; и &mdash; она обрабатывает сама.
    val parsed = AnnotatedString.fromHtml(
        text,
        linkStyles = TextLinkStyles(linkStyle.toSpanStyle(), null, null, null),
        linkInteractionListener = remember {
            // The listener is remembered so recompositions reuse one instance. Only Url links act,
            // with escaped-quote pairs stripped from the address. Any exception while opening is
            // swallowed.
            LinkInteractionListener { link ->
                try {
                    (link as? LinkAnnotation.Url)?.let { annotation ->
                        SystemUtils.openIntent(annotation.url.replace("\\\"", ""))
                    }
                } catch (e: Exception) {
                    // Ignore
                }
            }
        },
    )
    var finalText = parsed
    if (trimTrailingWhitespace) {
        // Slicing the AnnotatedString keeps its spans and links, while trimEnd() is used only for
        // its length: for "Hi  " that length is 2, so subSequence(0, 2) yields "Hi".
        finalText = finalText.subSequence(
            0, finalText.trimEnd().length,
        )
    }
    BasicText(
        text = finalText,
        modifier = modifier,
        style = style,
        color = color,
    )
}
