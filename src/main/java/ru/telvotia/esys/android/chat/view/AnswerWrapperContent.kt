/*
 * Draws the shared frame of an incoming answer as a bottom-aligned row: a 24dp avatar, a bubble
 * column, then a trailing 40dp spacer. The bubble holds a header line (sender name, an optional
 * bot badge, a time pushed to the right) followed by the caller's content. The caller's modifier
 * is placed in the bubble's chain after the weight and before the background, so it shapes the
 * bubble rather than the whole row.
 */
package ru.telvotia.esys.android.chat.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.content.image.LoadingImage
import app.chat.message.ChatMessageResponseAnswer

@Composable
fun AnswerWrapperContent(
    item: ChatMessageResponseAnswer,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Bottom alignment keeps the avatar level with the bubble's last line rather than its header.
    Row(
        modifier = AppModifiers.maxWidth,
        horizontalArrangement = AppDimens.spacedBy4dp,
        verticalAlignment = Alignment.Bottom
    ) {
        // Without a sender avatar the bot icon is shown
        item.message.sender.photo?.let {
            // The let block returns Unit, which is not null, so the fallback icon runs only when
            // photo itself is null.
            LoadingImage(
                it,
                androidx.compose.ui.layout.ContentScale.Crop,
                modifier = AppModifiers.size24dp.clip(CircleShape)
            )
        } ?: run {
            Icon(
                R.drawable.img_robot,
                modifier = AppModifiers.size24dp.clip(CircleShape)
            )
        }
        // weight(1F) gives the bubble all width left after the avatar, the 4dp gaps and the 40dp
        // spacer. The padding is applied after the background, so it sits inside the rounded
        // shape.
        Column(
            modifier = AppModifiers.maxWidth
                .weight(1F)
                .then(modifier)
                .statefulBackground(
                    AppColors.background,
                    AppShapes.roundedToLeft
                )
                .then(AppModifiers.paddingAll8dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = AppDimens.spacedBy4dp,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BasicText(
                    text = item.message.sender.name,
                    style = AppTypography.semiBold12,
                    color = AppColors.outline,
                )
                // The badge appears only when isBot is set, independently of whether the avatar
                // came from a photo or is the robot icon.
                if (item.isBot) Box(
                    modifier = AppModifiers.paddingStart4dp
                        .statefulBackground(AppColors.primary, AppShapes.rounded6dp)
                        .padding(vertical = AppDimens.d2dp, horizontal = AppDimens.d4dp)
                ) {
                    BasicText(
                        text = stringResource(R.string.bot),
                        style = AppTypography.regular10,
                        color = AppColors.onPrimary,
                    )
                }
                // This weighted spacer takes the remaining header width, pushing the time to the
                // right end of the bubble.
                Spacer(Modifier.weight(1F))
                // A createdAt of 0 is treated as no time, and the header then ends at the name or
                // badge.
                if (item.createdAt != 0L) BasicText(
                    text = AppDateTimeFormats.timeFormat.format(item.createdAt),
                    color = AppColors.outline
                )
            }
            content()
        }
        // The fixed 40dp spacer keeps the bubble from reaching the right edge of the row.
        Spacer(modifier = AppModifiers.size40dp)
    }
}
