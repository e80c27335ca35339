/*
 * Chooses how a received chat answer is drawn from the runtime type of its message payload. Text,
 * keyboard and multimedia payloads are all drawn inside AnswerWrapperContent with the same
 * width-limited modifier. The keyboard case may add buttons below the bubble. A STOP special
 * message becomes a bare centered line, and any other payload draws nothing.
 */
package ru.telvotia.esys.android.chat.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.chat.delegate.KeyboardDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.R
import app.message.KeyboardMessageData
import app.message.MultimediaMessageData
import app.message.SpecialTypeMessageData
import app.message.TextMessageData
import chat.MessageType
import app.chat.message.ChatMessageResponseAnswer

@Composable
fun AnswerMessage(
    item: ChatMessageResponseAnswer,
    keyboardDelegate: KeyboardDelegate,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then the max width with content wrapped to the start
    // edge, so a short message hugs the left side instead of stretching.
    val contentModifier = modifier.then(AppModifiers.maxWidth.wrapContentWidth(Alignment.Start))
    when (val message = item.message.message) {
        is TextMessageData -> AnswerWrapperContent(item, modifier = contentModifier) {
            TextMessageContent(message.text)
        }
        is KeyboardMessageData -> {
            Column(
                verticalArrangement = AppDimens.spacedBy8dp
            ) {
                AnswerWrapperContent(item, modifier = contentModifier) {
                    // A keyboard message without text still gets the wrapper with its sender
                    // header, just with an empty body.
                    message.text?.let { TextMessageContent(it) }
                }
                // Visibility is decided per answer using the item id as a string. When it returns
                // false, only the bubble is shown.
                if (keyboardDelegate.showKeyboard(item.id.toString()))
                    message.buttons.forEach { KeyboardContent(it as chat.KeyboardKey, keyboardDelegate = keyboardDelegate) }
            }
        }
        is MultimediaMessageData -> AnswerWrapperContent(item, modifier = contentModifier) {
            val data = item.message.message as MultimediaMessageData
            MultimediaContent(data.file, data.type, data.fileName, caption = data.text)
        }
        is SpecialTypeMessageData -> if (message.type == MessageType.STOP)
            BasicText(
                text = stringResource(R.string.chat_finished),
                modifier = AppModifiers.maxWidth,
                style = AppTypography.regular14Center,
                color = AppColors.outline
            )
        else -> {}
    }
}
