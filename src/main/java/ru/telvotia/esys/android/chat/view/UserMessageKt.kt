/*
 * Chooses the body for a message the user sent from the type of its payload. Text goes to
 * TextMessageContent and multimedia to MultimediaContent, both wrapped in
 * ChatSentMessageWrapperContent with the same state and error delegate.
 */
package ru.telvotia.esys.android.chat.view

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chat.message.SentChatMessage
import app.message.MultimediaMessageData
import app.message.TextMessageData
import ru.telvotia.esys.android.chat.delegate.MessageErrorDelegate
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.entity.wrapper.UiState

@Composable
fun UserMessage(
  item: SentChatMessage,
  state: UiState<Unit>,
  delegate: MessageErrorDelegate?,
  progress: State<Float> = remember { mutableFloatStateOf(1f) },
  clickableDelegate: ClickableDelegate? = null,
  modifier: Modifier = Modifier,
) {
  // Fills the maximum width but wraps the content aligned to the end, which pushes sent messages
  // to the trailing side.
  val wrapperModifier = modifier.then(AppModifiers.maxWidth.wrapContentWidth(Alignment.End))
  when (item.message) {
    is TextMessageData -> {
      ChatSentMessageWrapperContent(
        item = item,
        state = state,
        errorDelegate = delegate,
        modifier = wrapperModifier,
      ) {
        TextMessageContent(text = (item.message as TextMessageData).text)
      }
    }
    is MultimediaMessageData -> {
      ChatSentMessageWrapperContent(
        item = item,
        state = state,
        errorDelegate = delegate,
        modifier = wrapperModifier,
      ) {
        // The cast relies on the enclosing when branch. Progress and clickableDelegate are passed
        // through only for this message kind.
        val message = item.message as MultimediaMessageData
        MultimediaContent(
          uri = message.file,
          type = message.type,
          fileName = message.fileName,
          caption = message.text,
          progress = progress,
          delegate = clickableDelegate,
        )
      }
    }
  }
}
