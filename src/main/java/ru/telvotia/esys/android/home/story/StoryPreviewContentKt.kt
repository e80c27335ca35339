/*
 * Draws an 80dp story preview: a cropped, rounded image from the story's preview attachment, with
 * the story name laid over its bottom-start corner. The image request is remembered per pixel size
 * and preview. The shimmer placeholder from StoryAdapterDelegate is shown until the image is
 * ready.
 */
package ru.telvotia.esys.android.home.story

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.zIndex
import coil.request.ImageRequest
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.utils.toPx
import ru.telvotia.esys.android.core.content.image.LoadingImage
import ru.telvotia.esys.android.home.story.content.StoryContentDelegate
import app.story.Story

@Composable
fun StoryPreviewContent(
    story: Story,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.size(AppDimens.d80dp),
        contentAlignment = Alignment.Center
    ) {
        // Title is drawn above the preview image
        BasicText(
            text = story.name,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .zIndex(10f)
                .padding(
                    start = AppDimens.d6dp,
                    end = AppDimens.d6dp,
                    bottom = AppDimens.d6dp
                ),
            style = AppTypography.semiBold10,
            color = AppColors.onPrimary
        )
        // Converts 80dp to whole pixels so the image is requested at its displayed size; at a
        // density of 3 this gives 240.
        val size = AppDimens.d80dp.toPx().toInt()
        val context = LocalContext.current
        // Rebuilt only when the pixel size or story.preview changes; the context is not part of
        // the key.
        val request = remember(size, story.preview) {
            // If the preview content is not an ImageContent, the safe cast leaves the request data
            // null.
            ImageRequest.Builder(context)
                .data((story.preview.content as? app.attachment.ImageContent)?.url)
                .size(size)
                .build()
        }
        // Sizes the image with StoryContentDelegate.NOTIFICATION_ITEM_SIZE rather than the box's
        // 80dp and clips it to 12dp corners. The text's zIndex of 10 keeps the title drawn above
        // it.
        LoadingImage(
            request,
            ContentScale.Crop,
            Modifier
                .size(StoryContentDelegate.NOTIFICATION_ITEM_SIZE)
                .clip(AppShapes.rounded12dp),
            loading = {
                StoryAdapterDelegate.Shimmer()
            }
        )
    }
}
