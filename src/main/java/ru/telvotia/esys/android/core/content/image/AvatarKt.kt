/*
 * Draws a circular avatar: a tinted circle with, inset inside it, either a Coil image for the URL
 * or a person placeholder tinted with the primary color when the URL is null. The request uses the
 * URL as both disk and memory cache key. clearAvatarCache removes the entries under those same
 * keys.
 */
package ru.telvotia.esys.android.core.content.image

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.ColorProducer as v_2
import coil.Coil
import coil.request.ImageRequest
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.utils.toPx
import ru.telvotia.esys.android.core.Deps
import androidx.compose.ui.layout.ContentScale
import coil.memory.MemoryCache.Key as c_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as q_2

@Composable
fun Avatar(
    url: String?,
    size: Dp,
    modifier: q_2 = q_2,
    tint: v_2 = AppColors.background,
    borderWidth: Dp = AppDimens.d0dp,
) {
    val context = LocalContext.current
    val shape = CircleShape

    Box(modifier = modifier.size(size).statefulBackground(tint, shape), contentAlignment = Alignment.Center) {
        // The inner size is the outer size minus the border on both sides. For example, 40dp with
        // a 2dp border gives a 36dp image, leaving a 2dp ring of the tinted background.
        q_2.size(size - borderWidth * 2).clip(shape).let { imageModifier ->
            if (url != null) {
                // The request is sized from the full outer size, not the inset image size,
                // converted with toPx.
                val px = size.toPx().toInt()
                // Rebuilding only when the URL or pixel size changes keeps the same request across
                // recompositions.
                val image = remember(url, px) {
                    ImageRequest.Builder(context).apply {
                        data(url)
                        // Using the raw URL as the key ties cached entries to it, so
                        // clearAvatarCache can find them by URL alone.
                        diskCacheKey(url)
                        memoryCacheKey(c_2(url))
                        size(px)
                    }.build()
                }

                LoadingImage(image, ContentScale.Crop, imageModifier)
            } else {
                val primaryColor = AppColors.primary()
                Image(
                    painterResource(R.drawable.ic_person_filled),
                    modifier = imageModifier,
                    alignment = Alignment.Center,
                    colorFilter = ColorFilter.tint(primaryColor),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * A null URL is never requested by Avatar, so there is nothing to clear.
 */
fun clearAvatarCache(url: String?) {
    if (url == null) {
        return
    }
    // Either cache may be absent on the loader, and each one is skipped when null.
    Coil.imageLoader(Deps.app).apply {
        diskCache?.let { diskCache ->
            // Disk entries are keyed by the SHA-256 hex of the URL
            diskCache.remove(url)
        }

        memoryCache?.let { memoryCache ->
            val key = c_2(url)
            // The key is built exactly like the memoryCacheKey in Avatar. A key with different
            // extras would not match that entry.
            memoryCache.remove(key)
        }
    }
}
