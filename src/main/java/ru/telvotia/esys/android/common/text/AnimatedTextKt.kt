/*
 * Shows a single string with BasicText and animates between values with AnimatedContent whenever
 * the string changes. Two overloads take the string either from a lambda or from a
 * StatefulTextDelegate's text. Both pass every styling parameter straight to BasicText and default
 * the transition to AppDefaults.animatedContentTransform.
 */
package ru.telvotia.esys.android.common.text

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.telvotia.esys.android.common.app.AppDefaults

/**
 * getText is called while this composable composes, and its result becomes the AnimatedContent
 * target. A string unequal to the previous one starts the transition, while an equal one does not.
 * modifier and onTextLayout go to the inner BasicText rather than the container, so while old and
 * new texts overlap both of them receive them.
 */
@Composable
fun AnimatedText(
    getText: () -> String,
    style: TextStyle,
    color: ColorProducer,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<String>.() -> ContentTransform = {
        AppDefaults.animatedContentTransform
    },
    onTextLayout: (TextLayoutResult) -> Unit = {},
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) = AnimatedContent(
    targetState = getText(),
    transitionSpec = transitionSpec,
    label = "animated_content",
) { value ->
    BasicText(
        text = value,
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

/**
 * Renders the same way as the lambda overload, but the target is read from delegate.text at
 * composition.
 */
@Composable
fun AnimatedText(
    delegate: StatefulTextDelegate,
    style: TextStyle,
    color: ColorProducer,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<String>.() -> ContentTransform = {
        AppDefaults.animatedContentTransform
    },
    onTextLayout: (TextLayoutResult) -> Unit = {},
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) = AnimatedContent(
    targetState = delegate.text,
    transitionSpec = transitionSpec,
    label = "animated_content",
) { value ->
    BasicText(
        text = value,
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
