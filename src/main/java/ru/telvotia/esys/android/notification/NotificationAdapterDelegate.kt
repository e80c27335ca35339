/*
 * Renders one notification as a card in a lazy list and drives the mark-as-read flow.
 * NotificationAdapterDelegate hands each Notification2 item to ItemContent, along with an id for
 * the detail bottom sheet and two result channels sent through LocalIdResultSender. Tapping the
 * card opens NotificationBottomSheet. For an unread item, closing that sheet or swiping the card
 * fully open has the same outcome. The item id goes out on the read channel, the card collapses,
 * and after 400 ms the same id goes out on the update-state channel. The companion supplies a
 * placeholder block the size of a card.
 */
package ru.telvotia.esys.android.notification

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.notification.model.Notification2 as Notification
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.list.LazyListAdapterDelegate
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.notification.model.Notification2 as NotificationItem
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.container.DraggableContainer
import ru.telvotia.esys.android.common.id.LocalIdResultSender
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.text.html.RawHtmlText

/**
 * Binds Notification2 items to their cards. The three ids are passed unchanged to every card, so
 * all cards share one bottom-sheet id and the same two result channels.
 */
internal class NotificationAdapterDelegate(
    private val bottomSheetId: Int,
    private val readNotificationIdResultId: Int,
    private val updateStateResultId: Int
) : LazyListAdapterDelegate<Notification>() {

    @Composable
    override fun Content(
        item: Notification,
        modifier: Modifier
    ) =
        ItemContent(
            item,
            bottomSheetId,
            readNotificationIdResultId,
            updateStateResultId,
            modifier
        )

    override fun getId(item: Notification) = item.id

    override fun isBoundToItem(item: Any) = item is Notification

    companion object {
        /**
         * Full width and 96 dp tall. Shimmer applies it after the caller's modifier, so caller
         * padding comes first.
         */
        private val shimmerModifier =
            AppModifiers.maxWidth.height(AppDimens.d96dp)

        internal const val ANIMATION_TIME_IN_MS = 400

        /**
         * Draws a blank rounded block in the shimmer colour, sized by shimmerModifier. Callers
         * pass only spacing.
         */
        @Composable
        fun Shimmer(modifier: Modifier = Modifier) =
            Spacer(
                modifier
                    .then(shimmerModifier)
                    .statefulBackground(
                        color = AppColors.shimmer,
                        shape = AppShapes.rounded12dp
                    )
            )
    }
}


@Composable
private fun ItemContent(
    item: NotificationItem,
    bottomSheetId: Int,
    readNotificationIdResultId: Int,
    updateStateResultId: Int,
    modifier: Modifier,
) {
    val idResultSender = LocalIdResultSender.current
    val bottomSheetManager = LocalBottomSheetManager.current
    // Coroutines launched from this scope are cancelled when ItemContent leaves composition. If
    // the card is removed first, a pending delayed update-state result is never sent.
    val scope = rememberCoroutineScope()
    // Setting this to true hides the card. It is keyed on item.isRead, so if the list later
    // delivers the item with a changed isRead, the flag resets to false and the card becomes
    // visible again.
    var isRevealed by remember(item.isRead) { mutableStateOf(false) }

    // The card collapses upwards and fades out over 400 ms when isRevealed becomes true. The drag
    // animation and both delays below use the same duration.
    AnimatedVisibility(
        visible = !isRevealed,
        enter = expandVertically(animationSpec = tween(400), expandFrom = Alignment.Top) + fadeIn(animationSpec = tween(400)),
        exit = shrinkVertically(animationSpec = tween(400), shrinkTowards = Alignment.Top) + fadeOut(animationSpec = tween(400))
    ) {
        // A tap opens the bottom sheet, and a full swipe marks the item read. Dragging is enabled
        // only for unread items.
        DraggableContainer(
            modifier = modifier.scalingClickableSurface(
                shape = AppShapes.rounded12dp,
                delegate = rememberClickableDelegate(
                    idResultSender,
                    bottomSheetManager,
                    bottomSheetId,
                    item,
                    onClick = {
                        bottomSheetManager.createBottomSheet(
                            NotificationBottomSheet(
                                id = bottomSheetId,
                                notification = item,
                                onDismiss = { uid ->
                                    if (item.isRead) return@NotificationBottomSheet

                                    scope.launch {
                                        // For an unread item, the read result goes out first. Its
                                        // uid is the notification.id that the sheet passes to
                                        // onDismiss, which is this item's id. Already-read items
                                        // return above and send nothing.
                                        idResultSender.sendResult(id = readNotificationIdResultId, result = uid)

                                        // Starts the exit animation while the item is still in the
                                        // list.
                                        isRevealed = true

                                        // Wait for the exit animation before updating the list state.
                                        delay(400)

                                        // Sent last, so the list is refreshed only after the card
                                        // has fully collapsed.
                                        idResultSender.sendResult(id = updateStateResultId, result = uid)
                                    }
                                }
                            )
                        )
                    }
                )
            ),
            isRevealed = isRevealed,
            actionsEnd = { },
            actionsStart = { },
            enabled = !item.isRead,
            onExpanded = {
                isRevealed = true

                scope.launch {
                    // Same sequence as closing the sheet, except the card is hidden before the
                    // read result is sent rather than after it.
                    idResultSender.sendResult(id = readNotificationIdResultId, result = item.id)

                    // The 400 ms matches the tween used by AnimatedVisibility.
                    delay(400)

                    idResultSender.sendResult(id = updateStateResultId, result = item.id)
                }
            },
            animationSpec = tween(400),
        ) {
            // Card body: an icon on the left and a text column filling the rest, 8 dp apart,
            // inside a rounded surface that is clipped and padded by 12 dp.
            Row(
                modifier = AppModifiers.maxWidth
                    .surface(
                        delegate = rememberSurfaceDelegate(shape = AppShapes.rounded12dp)
                    )
                    .then(AppModifiers.clipRounded12dp)
                    .then(AppModifiers.paddingAll12dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = AppDimens.spacedBy8dp
            ) {
                // The icon resource depends on the notification type. It is drawn in a 44 dp
                // circle with 8 dp inner padding.
                Icon(
                    resId = NotificationUtils.getNotificationPainterId(notificationType = item.type),
                    tint = AppColors.onPrimaryContainer,
                    modifier = Modifier
                        .statefulBackground(
                            color = AppColors.primaryContainer,
                            shape = CircleShape
                        )
                        .size(size = AppDimens.d44dp)
                        .then(AppModifiers.paddingAll8dp)
                )

                // weight(1F) gives the text all the width left after the icon, so long text wraps
                // instead of widening the row.
                Column(
                    modifier = Modifier.weight(1F),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title is cut off after two lines with an ellipsis.
                    BasicText(
                        text = item.title,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTypography.bold14,
                        color = AppColors.onSurface
                    )

                    // The body is rendered as HTML and cut to three lines.
                    RawHtmlText(
                        text = item.body,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTypography.regular12,
                        color = AppColors.onSurface,
                        modifier = AppModifiers.paddingTop4dp
                    )

                    // Shows the creation time, formatted by the shared date-time helper, in the
                    // muted outline colour.
                    BasicText(
                        text = AppDateTimeFormats.getDateTimeAtString(item.createdAt),
                        color = AppColors.outline,
                        style = AppTypography.regular11,
                        modifier = AppModifiers.paddingTop4dp
                    )
                }
            }
        }
    }
}
