/*
 * Renders a home-screen banner as a clickable image card, with an optional action button in its
 * bottom-end corner, plus a shimmer placeholder of the same height. BannerContent draws nothing
 * unless the banner's image content is an ImageSource. A tap on the card opens the banner's app
 * link, while the button opens its own link. Click delegates and the image request are remembered,
 * keyed by link or URL, so recomposition reuses them until that key changes.
 */
package ru.telvotia.esys.android.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.banner.Banner
import coil.request.ImageRequest
import app.attachment.ImageContent as ImageSource
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.content.image.LoadingImage
import ru.telvotia.esys.android.core.utils.SystemUtils

@Composable
fun BannerContent(
    item: Banner,
    modifier: Modifier = Modifier
) {
    // Read here, outside any remember block, and captured by the image request builder below.
    val context = LocalContext.current

    val background = item.image.content

    // Only banners backed by an image are shown
    if (background is ImageSource) {
        Box(
            modifier = Modifier
                .scalingClickable(remember(item.appLink) { object :ClickableDelegate {
                    override val clickable: Boolean
                        get() = true

                    override fun onClick() {
                        SystemUtils.openAppLink(item.appLink)
                    }
                }})
                .then(modifier.then(AppModifiers.maxWidth).clip(AppShapes.rounded12dp))
        ) {
            // The request is rebuilt only when the URL changes, and the 112dp size matches the
            // shimmer height in BannerShimmerContent.
            LoadingImage(
                request = remember(background.url) { ImageRequest.Builder(context).data(background.url).build() },
                contentScale = ContentScale.FillHeight,
                modifier = AppModifiers.maxWidth.align(Alignment.Center),
                size = 112.dp
            )

            // Declared after the image inside the Box, so the button is drawn on top of it;
            // without a button only the image is shown.
            item.actionButton?.let { button ->
                Box (
                    modifier = AppModifiers.paddingAll8dp
                        .align(Alignment.BottomEnd)
                        .scalingClickable(remember(button.appLink) { object :ClickableDelegate{
                            override val clickable: Boolean
                                get() = true
                            override fun onClick() {
                                // The button stays clickable even when its link is null, but a tap
                                // then does nothing.
                                button.appLink?.let { SystemUtils.openAppLink(it) }
                            }
                        }})
                        .then(AppModifiers.clipRounded8dp)
                        .statefulBackground(AppColors.primary)
                        .then(AppModifiers.buttonPadding),
                    contentAlignment = Alignment.Center
                ) {
                    BasicText(
                        text = button.body,
                        style = AppTypography.medium12,
                        color = AppColors.onPrimary
                    )
                }
            }
        }
    }
}

@Composable
fun BannerShimmerContent() {
    // Uses the same full width, 12dp rounded shape and 112dp height as a loaded banner, so
    // swapping it for real content keeps the layout steady.
    Box(
        modifier = AppModifiers.maxWidth
            .statefulBackground(
                color = AppColors.shimmer,
                shape = AppShapes.rounded12dp,
            )
            .height(112.dp)
    )
}
