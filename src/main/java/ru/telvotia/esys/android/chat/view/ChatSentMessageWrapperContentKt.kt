/*
 * Renders a message the user sent as one bottom-aligned row: a status slot on the left, the
 * message bubble in the middle and the user's avatar on the right. The same UiState feeds two
 * AnimatedContent blocks: one shows an error icon with a resend/delete popup in the left slot, the
 * other shows a spinner or done mark in the bubble header. The popup's open flag is a MutableState
 * shared with both button delegates, which clear it on click and then hand the message to the
 * MessageErrorDelegate.
 */
package ru.telvotia.esys.android.chat.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset

import ru.telvotia.esys.android.chat.delegate.MessageErrorDelegate
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.material.ProgressIndicator
import ru.telvotia.esys.android.common.popup.ButtonIconWithPopup
import ru.telvotia.esys.android.common.popup.PopupButton
import ru.telvotia.esys.android.common.utils.getString
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.content.image.LoadingImage

import app.chat.message.SentChatMessage

@Composable
fun ChatSentMessageWrapperContent(
    item: SentChatMessage,
    state: UiState<Unit>,
    errorDelegate: MessageErrorDelegate?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Row(modifier = AppModifiers.maxWidth, verticalAlignment = Alignment.Bottom,
        horizontalArrangement = AppDimens.spacedBy4dp) {
        // The 40dp box is emitted in every state, so the left slot keeps the same width whether or
        // not the error icon shows, and the bubble does not shift when the state changes.
        AnimatedContent(
            targetState = state,
        ) {
            if (it is UiState.Error) {
                // Remembered inside the error branch, so the popup flag starts closed each time
                // the state becomes an error again.
                val showPopup = remember { mutableStateOf(false) }
                ButtonIconWithPopup(
                    iconRes = R.drawable.ic_error,
                    tint = AppColors.red,
                    offset = DpOffset(-AppDimens.d24dp, AppDimens.d0dp),
                    showPopup = showPopup,
                ) {
                    Column {
                        PopupButton(
                            text = stringResource(R.string.resend_message),
                            delegate = remember(item, errorDelegate) { ResendButtonDelegate(showPopup, errorDelegate, item) },
                            icon = R.drawable.ic_sync,
                        )
                        PopupButton(
                            text = stringResource(R.string.delete_message),
                            delegate = remember(item, errorDelegate) { DeleteButtonDelegate(showPopup, errorDelegate, item) },
                            icon = R.drawable.ic_contract_delete,
                        )
                    }
                }
            }
            Box(modifier = AppModifiers.size40dp)
        }
        // weight(1f) gives the bubble all width left after the 40dp slot and the 24dp avatar; the
        // caller's modifier comes before the background and padding, so it acts on the bubble's
        // outer bounds.
        Column(AppModifiers.maxWidth
            .weight(1f)
            .then(modifier)
            .statefulBackground(
                color = AppColors.primaryContainer,
                shape = AppShapes.roundedToRight
            )
            .then(AppModifiers.paddingAll8dp)) {
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = AppDimens.spacedBy4dp) {
                // The weighted label takes the free space and pushes the time and status icon to
                // the end of the header.
                BasicText(text = getString(R.string.you), modifier = Modifier
                    .weight(1f),
                    style = AppTypography.semiBold12, color = AppColors.outline)
                BasicText(text = AppDateTimeFormats.timeFormat.format(item.date), color = AppColors.outline)
                // Loading shows a 16dp spinner and Success a done mark; Error shows nothing here
                // because its icon is in the left slot.
                AnimatedContent(targetState = state) {
                    when (it) {
                        is UiState.Loading -> ProgressIndicator(size = AppDimens.d16dp)
                        is UiState.Success -> Icon(R.drawable.ic_done_all, AppColors.outline, AppModifiers.size16dp)
                        else -> {}
                    }
                }
            }
            content()
        }
        // Falls back to a placeholder icon when the profile has no avatar
        Deps.userProfile.avatar?.let {
            LoadingImage(
                src = it,
                contentScale = ContentScale.Crop,
                modifier = AppModifiers.size24dp
                    .clip(CircleShape)
            )
        } ?: Icon(
            R.drawable.ic_person_filled, modifier = AppModifiers.size24dp
                .clip(CircleShape)
        )
    }
}
