/*
 * Renders chat message text with web addresses underlined and tappable. findAll locates address
 * spans via Patterns.WEB_URL and findAllIndexes, and the spans become underline styles in an
 * AnnotatedString. A tap inside a span opens that address through SystemUtils.openIntent.
 */
package ru.telvotia.esys.android.chat.view

import android.util.Patterns
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.core.utils.SystemUtils

const val URL_PATTERN = ""

@Composable
fun TextMessageContent(
  text: String,
  modifier: Modifier = Modifier,
) {
  val links = findAll(text)
  val linkStyle = remember {
    AppTypography.regular14.copy(color = AppColors.primary(), textDecoration = TextDecoration.Underline)
  }
  val annotatedString = AnnotatedString(
    text = text,
    spanStyles = links.map { link -> AnnotatedString.Range(linkStyle.toSpanStyle(), link.first, link.last) },
  )
  val style = AppTypography.regular14.copy(color = AppColors.onSurface())
  ClickableText(
    text = annotatedString,
    modifier = modifier,
    style = style,
    onClick = remember(text, links) {
      { offset ->
        for (link in links) {
          // Ranges keep an exclusive end in last, so for a span 4..15 an offset of 15 falls
          // outside it.
          if (offset >= link.first && offset < link.last) {
            var url = text.substring(link.first, link.last)
            if (!url.startsWith("http")) url = "https://$url"
            runCatching {
              SystemUtils.openIntent(url)
            }.onFailure(Throwable::printStackTrace)
          }
        }
      }
    },
  )
}

fun findAll(input: String): List<IntRange> {
  val indexes = ArrayList<IntRange>()
  // Each whitespace-separated token is matched on its own, and every match is then searched in the
  // whole input to get absolute offsets. Because an address repeated in several tokens yields the
  // same ranges again, distinct drops the copies.
  for (token in input.split(Regex("\\s+"))) {
    val matcher = Patterns.WEB_URL.matcher(token)
    while (matcher.find()) {
      val foundSubString = token.substring(matcher.start(), matcher.end())
      indexes.addAll(findAllIndexes(input, foundSubString))
    }
  }
  return indexes.distinct()
}


fun findAllIndexes(inputString: String, whatToFind: String): List<IntRange> {
  val indexes = ArrayList<IntRange>()
  var index = 0
  // The search restarts one character after each hit, so overlapping occurrences are all recorded;
  // a miss sets index to -1 and ends the loop.
  while (index >= 0 && index + 1 < inputString.length) {
    index = inputString.indexOf(whatToFind, index)
    if (index >= 0) {
      indexes.add(element = IntRange(index, index + whatToFind.length))
      index++
    }
  }
  return indexes
}
