/*
 * Renders one sent chat message as a lazy-list entry: an optional date header above a UserMessage
 * bubble. The error and cancel-upload delegates given to the constructor are not used by the
 * delegate itself and are only forwarded into UserMessage. getUniqueKey supplies the list key from
 * the item id, and isBoundToItem decides which items this delegate accepts.
 */
package ru.telvotia.esys.android.chat.delegate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.chat.chatMessageItem.SentMessageItem
import ru.telvotia.esys.android.chat.view.UserMessage
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate
import ru.telvotia.esys.android.core.list.UniqueKey
import ru.telvotia.esys.android.core.list.UniqueKeyString
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class SentChatMessageAdapterDelegate(private val errorDelegate: MessageErrorDelegate, private val cancelUploadDelegate: ClickableDelegate) : LazyListAdapterDelegate<SentMessageItem>() {
    override fun getId(item: SentMessageItem): Long = 0

    @Composable
    override fun Content(item: SentMessageItem, modifier: Modifier) {
        Column(modifier = Modifier, horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
            // The header converts the epoch-millis date to a local date in the device's default
            // zone before comparing. A message near midnight can therefore count as today on one
            // device and show a full date on another.
            if (item.showDate) {
                // Messages sent today get a "today" header instead of the full date
                BasicText(
                    text = if (Instant.ofEpochMilli(item.date).atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now()) getString(R.string.today) else AppDateTimeFormats.spacerFullDateFormat.format(item.date),
                    modifier = Modifier
                        .padding(bottom = AppDimens.d12dp)
                        .align(Alignment.CenterHorizontally),
                    style = AppTypography.semiBold12,
                    color = AppColors.onSurface,
                )
            }
            // The item's send state and upload progress go to UserMessage together with both
            // constructor delegates.
            UserMessage(item = item.message, state = item.state, delegate = errorDelegate, progress = item.progress, clickableDelegate = cancelUploadDelegate)
        }
    }

    /**
     * The key pairs this delegate's type with the item id, so it follows the message id rather
     * than the id returned by getId.
     */
    override fun getUniqueKey(item: SentMessageItem): UniqueKey = UniqueKeyString(type, item.id)

    /**
     * Only SentMessageItem instances match; any other object yields false.
     */
    override fun isBoundToItem(item: Any): Boolean =
        item is SentMessageItem
}
