/*
 * Shows remote images in Compose through Coil, plus a helper that turns a loaded image into a
 * Bitmap. The nullable-string, string and Attachment overloads each build an ImageRequest,
 * remembered per source, and hand it to the ImageRequest overload. That overload enqueues the
 * request on the imported imageLoader, disposes the load when the request changes or the
 * composable leaves, and renders through SubcomposeAsyncImage with replaceable loading and error
 * slots. getCachedBitmap works outside composition with its own ImageLoader and returns null
 * unless the load succeeds.
 */
package ru.telvotia.esys.android.core.content.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.request.SuccessResult
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.material.ProgressIndicator
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.imageLoader
import attachments.Attachment

/**
 * Default error content for every overload, and also the loading content for the nullable-src
 * overload: a full-width box with a state-aware primaryContainer background and the placeholder
 * drawable on top.
 */
@Composable
fun ImagePlaceHolder() {
    Box(
        modifier = AppModifiers.maxWidth.statefulBackground(AppColors.primaryContainer)
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_placeholder),
            contentDescription = "",
            modifier = AppModifiers.maxWidth
        )
    }
}

/**
 * A null src goes straight into the request builder, and both loading and error show the
 * placeholder, so no spinner appears here.
 */
@Composable
fun LoadingImage(
    src: String?,
    contentScale: ContentScale,
    modifier: Modifier = Modifier
) {
    // Keying remember on src keeps the same request instance across recompositions, so the
    // remember(request) in the delegate does not enqueue the load again; a new src builds and
    // enqueues a fresh request.
    LocalContext.current.let { context ->
        val request = remember(key1 = src) {
            ImageRequest.Builder(context)
                .data(src)
                .build()
        }
        LoadingImage(
            request = request,
            contentScale = contentScale,
            modifier = modifier,
            loading = {
                ImagePlaceHolder()
            },
            error = {
                ImagePlaceHolder()
            }
        )
    }
}

@Composable
fun LoadingImage(
    src: String,
    contentScale: ContentScale,
    modifier: Modifier = Modifier,
    size: Dp? = null,
    loading: @Composable () -> Unit = {
        BoxWithConstraints(modifier = AppModifiers.maxSize) {
            // The spinner takes the explicit size or the available width, capped at 64dp: with no
            // size and a width of 40dp it is 40dp; with 200dp it is 64dp. Padding is a tenth and
            // stroke a twentieth, so 64dp gives 6.4dp padding and 3.2dp thickness.
            val targetSize = if ((size ?: maxWidth) < 64.dp) size ?: maxWidth else 64.dp
            ProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(targetSize)
                    .padding(targetSize / 10),
                thickness = targetSize / 20
            )
        }
    },
    error: @Composable () -> Unit = {
        ImagePlaceHolder()
    }
) {
    LocalContext.current.let { context ->
        val request = remember(key1 = src) {
            ImageRequest.Builder(context)
                .data(src)
                .build()
        }
        LoadingImage(
            request = request,
            contentScale = contentScale,
            modifier = modifier,
            size = size,
            loading = loading,
            error = error
        )
    }
}

/**
 * The key is attachment.url, so a different Attachment object with the same url reuses the
 * request. The error slot is fixed to the placeholder and cannot be overridden here.
 */
@Composable
fun LoadingImage(
    attachment: Attachment,
    contentScale: ContentScale,
    modifier: Modifier = Modifier,
    size: Dp? = null,
    loading: @Composable () -> Unit = {
        BoxWithConstraints(modifier = AppModifiers.maxSize) {
            val targetSize = if ((size ?: maxWidth) < 64.dp) size ?: maxWidth else 64.dp
            ProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(targetSize)
                    .padding(targetSize / 10),
                thickness = targetSize / 20
            )
        }
    }
) {
    LocalContext.current.let { context ->
        val request = remember(key1 = attachment.url) {
            ImageRequest.Builder(context)
                .data(attachment.url)
                .build()
        }
        LoadingImage(
            request = request,
            contentScale = contentScale,
            modifier = modifier,
            size = size,
            loading = loading,
            error = {
                ImagePlaceHolder()
            }
        )
    }
}

@Composable
fun LoadingImage(
    request: ImageRequest,
    contentScale: ContentScale,
    modifier: Modifier = Modifier,
    size: Dp? = null,
    loading: @Composable () -> Unit = {
        BoxWithConstraints(modifier = AppModifiers.maxSize) {
            val targetSize = if ((size ?: maxWidth) < 64.dp) size ?: maxWidth else 64.dp
            // Unlike the other overloads, thickness is taken from the size minus padding: 64dp
            // gives 6.4dp padding and (64 − 6.4) / 20 = 2.88dp thickness.
            val innerPadding = targetSize / 10
            ProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(targetSize)
                    .padding(innerPadding),
                thickness = (targetSize - innerPadding) / 20
            )
        }
    },
    onSuccess: () -> Unit = {},
    error: @Composable () -> Unit = {
        ImagePlaceHolder()
    }
) {
    // Запускаем загрузку через общий загрузчик и отменяем её при выходе из композиции
    val disposable = remember(key1 = request) {
        // enqueue returns a Disposable handle, remembered per request so that each distinct
        // request is enqueued once per composition.
        imageLoader.enqueue(request)
    }
    // Because the effect is keyed on the handle, a new request disposes the previous handle before
    // the new effect starts, not only when the composable leaves the screen.
    DisposableEffect(key1 = disposable) {
        onDispose {
            disposable.dispose()
        }
    }
    // Remembered on onSuccess so the same listener instance is reused while the callback is
    // unchanged; the Success state it receives is ignored.
    val successListener: (AsyncImagePainter.State.Success) -> Unit = remember(onSuccess) {
        {
            onSuccess()
        }
    }
    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier,
        loading = {
            loading()
        },
        onSuccess = successListener,
        error = {
            error()
        },
        contentScale = contentScale,
    )
}

/**
 * Each call builds a new ImageLoader and suspends until the request finishes; any result other
 * than SuccessResult ends with null.
 */
suspend fun getCachedBitmap(context: Context, imageUrl: String): Bitmap? {
    var image: Bitmap? = null
    // Настраиваем загрузчик, укзываем адрес изображения
    val loader = ImageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .build()
    // Загружаем изображение в синхронном режиме
    val imageResult = (loader.execute(request) as? SuccessResult)
    if (imageResult != null) {
        val activityBorder = imageResult.drawable
        val width = activityBorder.intrinsicWidth
        val height = activityBorder.intrinsicHeight
        // A BitmapDrawable's bitmap is returned as is when it already matches the intrinsic size;
        // otherwise a filtered scaled copy is made, e.g. a 200×200 bitmap with a 100×100 intrinsic
        // size becomes 100×100.
        if (activityBorder is BitmapDrawable) {
            var bitmap = activityBorder.bitmap
            if (bitmap == null) throw IllegalArgumentException("bitmap is null")
            bitmap = if (width == bitmap.width && height == bitmap.height) bitmap else Bitmap.createScaledBitmap(
                bitmap,
                width,
                height,
                true
            )
            image = bitmap
        } else {
            // Other drawables are drawn into a new ARGB_8888 bitmap at their intrinsic size. This
            // needs positive intrinsic dimensions, because createBitmap throws for zero or
            // negative sizes such as the -1 some drawables report.
            val bounds = activityBorder.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            activityBorder.setBounds(0, 0, width, height)
            activityBorder.draw(Canvas(bitmap))
            // Restores the original bounds so the drawable object keeps its previous layout after
            // being drawn here.
            activityBorder.setBounds(left, top, right, bottom)
            image = bitmap
        }
    }
    return image
}

/**
 * Forwards contentPath as src with the default loading and error content.
 */
@Composable
fun app.attachment.ImageContent.LoadingImage(contentScale: ContentScale, modifier: Modifier = Modifier) =
    LoadingImage(src = contentPath, contentScale = contentScale, modifier = modifier)
