/*
 * Turns HTML text into Compose AnnotatedString values. Both functions parse the string with
 * HtmlCompat, splitting blockquotes with line breaks, and keep its plain text. The raw variant
 * stops there. The other also walks every span of the parsed result and copies bold, italic,
 * underline, text colour and links onto the same character ranges. Span offsets carry over
 * directly because the builder's text is exactly the parsed text, appended before any style is
 * added.
 */
package ru.telvotia.esys.android.common.text.html

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat
import ru.telvotia.esys.android.common.app.AppColors

/**
 * Keeps only the visible text: tags are parsed and removed, and any formatting or links they
 * carried are dropped.
 */
fun String.htmlRawToAnnotatedString(): AnnotatedString {
    // Преобразуем HTML строку в Spanned
    val spanned = HtmlCompat.fromHtml(this@htmlRawToAnnotatedString, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE)

    // Создаем AnnotatedString.Builder для построения AnnotatedString
    return buildAnnotatedString {
        // Добавляем текст из Spanned в AnnotatedString.Builder
        append(spanned.toString())
    }
}


/**
 * Example: "<b>Hi</b> there" gives the text "Hi there" with bold on offsets 0 to 2.
 */
fun String.htmlToAnnotatedString(): AnnotatedString {
    // Преобразуем HTML строку в Spanned
    val spanned = HtmlCompat.fromHtml(this@htmlToAnnotatedString, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE)

    // Создаем AnnotatedString.Builder для построения AnnotatedString
    return buildAnnotatedString {
        // Добавляем текст из Spanned в AnnotatedString.Builder
        append(spanned.toString())

        // Обрабатываем спаны для добавления форматирования
        val spans = spanned.getSpans(0, spanned.length, Any::class.java)

        // Spans may overlap or nest, and each one is applied on its own, so a bold link gets both
        // the bold style and the link colour.
        spans.forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)

            // Span types other than these four are skipped, as are StyleSpan values other than
            // bold, italic and bold-italic.
            when (span) {
                is StyleSpan -> {
                    // Применяем стили (жирный, курсив)
                    when (span.style) {
                        Typeface.BOLD -> addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            start,
                            end
                        )

                        Typeface.ITALIC -> addStyle(
                            SpanStyle(fontStyle = FontStyle.Italic),
                            start,
                            end
                        )

                        Typeface.BOLD_ITALIC -> addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                            start,
                            end
                        )
                    }
                }

                is UnderlineSpan -> {
                    // Применяем подчеркивание
                    addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                }

                is ForegroundColorSpan -> {
                    // Применяем цвет текста
                    val color: Color = Color(span.foregroundColor)

                    // The span's packed ARGB integer becomes a Compose Color as is.
                    addStyle(SpanStyle(color = color), start, end)
                }

                is URLSpan -> {
                    // Добавляем кликабельные ссылки
                    val link: String = span.url

                    // Links are tinted with the app's primary colour over their range.
                    addStyle(SpanStyle(color = AppColors.primary()), start, end)

                    // The URL annotation makes the range clickable, so a tap opens the address
                    // through the composition's URI handler.
                    addLink(LinkAnnotation.Url(link), start, end)

                }
            }
        }
    }
}
