/*
 * Draws one chat response row in a lazy list. It can show a date header and a "transferred" note
 * first, then the message body picked by the message's runtime type. Answer messages are drawn by
 * AnswerMessage, which gets the keyboard delegate. Sent messages are drawn by UserMessage with a
 * fixed success state. Row keys are built from the delegate's type and the item id.
 */
package ru.telvotia.esys.android.chat.delegate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.chat.message.ChatMessageResponseAnswer
import app.chat.message.ChatMessageResponseSent

import clock.today

import datetime.TimeZone

import epoch.toLocalDate

import ru.telvotia.esys.android.chat.chatMessageItem.ResponseItem
import ru.telvotia.esys.android.chat.view.AnswerMessage
import ru.telvotia.esys.android.chat.view.UserMessage
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate
import ru.telvotia.esys.android.core.list.UniqueKey
import ru.telvotia.esys.android.core.list.UniqueKeyString

/**
 * The keyboard delegate is passed on only when the row holds an answer message.
 */
class ChatMessageResponseAdapterDelegate(
    private val keyboardDelegate: KeyboardDelegate,
) : LazyListAdapterDelegate<ResponseItem>() {

    /**
     * The key is built from both the delegate's type and the item's id.
     */
    override fun getUniqueKey(item: ResponseItem): UniqueKey {
        return UniqueKeyString(type, item.id)
    }

    /**
     * Every item reports the same id, 0, whatever its content.
     */
    override fun getId(item: ResponseItem): Long {
        return 0L
    }

    /**
     * Matches only ResponseItem instances, subclasses included.
     */
    override fun isBoundToItem(item: Any): Boolean {
        return item is ResponseItem
    }

    @Composable
    override fun Content(item: ResponseItem, modifier: Modifier) {
        Column {
            if (item.showDate) {
                // The date becomes a local date and is compared with today in the device's current
                // default time zone, so whether it reads as "today" depends on that zone. Any
                // other day is formatted with spacerFullDateFormat.
                val date = item.date
                BasicText(
                    // Messages from the current day are labelled "today" instead of a full date
                    text = if (date.toLocalDate() == TimeZone.currentSystemDefault().today()) {
                        getString(R.string.today)
                    } else {
                        AppDateTimeFormats.spacerFullDateFormat.format(date)
                    },
                    modifier = Modifier
                        .padding(bottom = AppDimens.d12dp)
                        .align(Alignment.CenterHorizontally),
                    style = AppTypography.semiBold12,
                    color = AppColors.onSurface
                )
            }
            // This note is independent of the date header: when both flags are set, the date comes
            // first and the note below it, both centred with 12dp bottom padding.
            if (item.showDialogTransferred) {
                BasicText(
                    text = stringResource(R.string.chat_transferred),
                    modifier = Modifier
                        .padding(bottom = AppDimens.d12dp)
                        .align(Alignment.CenterHorizontally),
                    style = AppTypography.semiBold12,
                    color = AppColors.outline
                )
            }
            // If the message is neither of the two types below, the row shows only the headers
            // drawn above.
            when (item.message) {
                is ChatMessageResponseAnswer -> {
                    // Only the answer branch receives the keyboard delegate, together with the
                    // caller's modifier.
                    AnswerMessage(
                        item = item.message as ChatMessageResponseAnswer,
                        keyboardDelegate = keyboardDelegate,
                        modifier = modifier,
                    )
                }

                is ChatMessageResponseSent -> {
                    // The inner sentMessage is shown with its state always Success(Unit), so no
                    // loading or error look is driven from this delegate.
                    UserMessage(
                        item = (item.message as ChatMessageResponseSent).sentMessage,
                        state = UiState.Success(Unit),
                        null,
                        modifier = modifier,
                    )
                }
            }
        }
    }

}
