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
import corner.g_2
import e1.v_2
import m8.a_2
import p8.h_2
import p8.l_2
import q1.p_2
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.utils.toPx
import ru.telvotia.esys.android.core.Deps
import u1.m_2
import v8.c_2
import x0.b_2
import x0.q_2
import y8.e_2

@Composable
fun Avatar(
    url: String?,
    size: Dp,
    modifier: q_2 = q_2,
    tint: v_2 = AppColors.background,
    borderWidth: Dp = AppDimens.d0dp,
) {
    val context = LocalContext.current
    val shape = g_2.a

    Box(modifier = modifier.size(size).statefulBackground(tint, shape), contentAlignment = b_2.e) {
        // The image is inset by the border on both sides, so 48dp with a 2dp border gives a 44dp
        // image over the tinted background.
        q_2.size(size - borderWidth * 2).clip(shape).let { imageModifier ->
            if (url != null) {
                val px = size.toPx().toInt()
                // Keyed on url and px, so the request is rebuilt only when either changes, not on
                // every recomposition.
                val image = remember(url, px) {
                    x8.i_2(context).apply {
                        c = url
                        g = url
                        // This c_2(url) value must match the key clearAvatarCache removes from the
                        // memory cache.
                        f = c_2(url)
                        K = e_2(y8.g_2(y8.a_2(px), y8.a_2(px)))
                        M = null
                        N = null
                        O = null
                    }.a()
                }

                LoadingImage(image, m_2.a, imageModifier)
            } else {
                val primaryColor = AppColors.primary()
                // With no url, a person icon tinted with the primary color is drawn; below API 29
                // the filter is built as a PorterDuffColorFilter.
                Image(
                    p_2.Z(R.drawable.ic_person_filled),
                    modifier = imageModifier,
                    alignment = b_2.e,
                    colorFilter = e1.m_2(
                        primaryColor,
                        5,
                        if (Build.VERSION.SDK_INT >= 29) e1.n_2.a.a(primaryColor, 5)
                        else PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.t(primaryColor), androidx.compose.ui.graphics.a_2.w(5)),
                    ),
                    contentDescription = null,
                )
            }
        }
    }
}

fun clearAvatarCache(url: String?) {
    // Avatar loads nothing for a null url, so there is nothing to clear.
    if (url == null) {
        return
    }
    a_2.a(Deps.app).apply {
        d.value?.let { diskCache ->
            val lruCache = (diskCache as l_2).b
            // Disk entries are keyed by the SHA-256 hex of the URL
            val key = gi.g_2.g(url).c("SHA-256").e()
            // The lookup of the entry and its removal run under one lock on lruCache.
            synchronized(lruCache) {
                lruCache.c()
                h_2.f0(key)
                lruCache.l()
                val entry = lruCache.f[key]
                if (entry != null) {
                    lruCache.U(entry)
                    if (lruCache.h <= lruCache.b) {
                        lruCache.n = false
                    }
                }
            }
        }

        c.value?.let { memoryCache ->
            val key = c_2(url)
            memoryCache.a.a(key)
            memoryCache.b.a(key)
        }
    }
}
