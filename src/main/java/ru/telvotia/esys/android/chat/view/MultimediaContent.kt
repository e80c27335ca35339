/*
 * Shows a chat attachment either as a file row or as an image preview, choosing by message type
 * and file-name extension. A non-picture attachment gets an icon or a progress indicator plus its
 * name and extension, and tapping the row passes the uri to SystemUtils.openIntent. Photos,
 * stickers and picture extensions load through LoadingImage, with a progress overlay when a
 * delegate is given. Tapping an image launches a coroutine that writes the cached bitmap to a JPEG
 * in the app cache and opens it in an external viewer through a FileProvider uri. The caller owns
 * the progress state and delegate; this code only reads them.
 */
package ru.telvotia.esys.android.chat.view

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.content.FileProvider
import chat.MessageType
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.Deps
import ru.telvotia.esys.android.core.content.image.LoadingImage
import ru.telvotia.esys.android.core.content.image.getCachedBitmap
import ru.telvotia.esys.android.core.utils.SystemUtils

/**
 * Matched against the lowercased extension, so entries must stay lowercase: "PNG" matches after
 * lowercasing, but an extension not listed here, such as "webp", goes to the file row unless the
 * type is PHOTO or STICKER.
 */
val PICTURE_EXTENSIONS = listOf("jpg", "jpeg", "gif", "png", "tiff")

/**
 * The default progress is a remembered 1f, meaning complete. A null delegate selects the plain
 * icon in the file row and removes the overlay on images.
 */
@Composable
fun MultimediaContent(
    uri: String,
    type: MessageType,
    fileName: String,
    modifier: Modifier = Modifier,
    caption: String? = null,
    progress: State<Float> = remember { mutableFloatStateOf(1f) },
    delegate: ClickableDelegate? = null,
) {

    val scope = rememberCoroutineScope()
    // Takes the text after the last dot: "report.final.PDF" gives "PDF", and a name with no dot
    // gives "", which is not a picture extension.
    val fileExtension = fileName.substringAfterLast('.', "")

    Column(
        verticalArrangement = AppDimens.spacedBy4dp,
        horizontalAlignment = Alignment.Start,
    ) {

        // The caption is drawn above the attachment only when it is non-null; an empty string
        // still produces a text element.
        caption?.also { TextMessageContent(it) }

        // PHOTO and STICKER always take the image branch whatever the extension. For other types
        // the extension decides, so a message named "a.jpg" is shown as an image.
        if (type != MessageType.PHOTO &&
            type != MessageType.STICKER &&
            !PICTURE_EXTENSIONS.contains(fileExtension.lowercase())
        ) {

            // Keyed on uri, so the delegate object is rebuilt only when the uri changes and
            // scalingClickable gets the same instance across recompositions.
            val openDelegate = remember(uri) {
                object : ClickableDelegate {
                    override val clickable: Boolean
                        get() = true

                    override fun onClick() {
                        SystemUtils.openIntent(uri)
                    }
                }
            }

            Row(
                modifier = Modifier.scalingClickable(openDelegate),
                horizontalArrangement = AppDimens.spacedBy8dp,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // With a delegate, progress of exactly 1f shows the icon, and any other value, for
                // example 0.4f, shows ProgressIndicator bound to that delegate. Reading
                // progress.value here makes the row recompose as the state changes.
                if (delegate != null) {
                    if (progress.value == 1f) {
                        Box(
                            modifier = Modifier.statefulBackground(
                                color = AppColors.primary,
                                shape = CircleShape
                            ).then(AppModifiers.paddingAll6dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Icon(
                                R.drawable.ic_description,
                                tint = AppColors.onPrimary,
                                modifier = AppModifiers.size24dp
                            )
                        }
                    } else {
                        ProgressIndicator(
                            progress = progress,
                            backgroundColor = AppColors.primary(),
                            clickableDelegate = delegate
                        )
                    }
                } else {
                    // Without a delegate, the icon is shown whatever the progress value.
                    Box(
                        modifier = Modifier.statefulBackground(
                            color = AppColors.primary,
                            shape = CircleShape
                        ).then(AppModifiers.paddingAll6dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Icon(
                            R.drawable.ic_description,
                            tint = AppColors.onPrimary,
                            modifier = AppModifiers.size24dp
                        )
                    }
                }

                Column(
                    verticalArrangement = AppDimens.spacedBy4dp,
                    horizontalAlignment = Alignment.Start,
                ) {
                    BasicText(
                        text = fileName,
                        style = AppTypography.semiBold14,
                        overflow = TextOverflow.Ellipsis,
                        color = AppColors.onSurface
                    )
                    // Shows the raw extension in its original case, which is empty for names
                    // without a dot.
                    BasicText(
                        text = fileExtension,
                        style = AppTypography.regular14,
                        overflow = TextOverflow.Ellipsis,
                        color = AppColors.outline
                    )
                }

            }
        } else {

            // Limits images to the maximum width and clips them to rounded corners. The click
            // handling is chained onto this modifier below.
            val contentModifier =
                AppModifiers.maxWidth.clip(AppShapes.rounded6dp)

            Box(
                contentAlignment = Alignment.Center,
            ) {

                // Unlike the file branch, the indicator appears whenever a delegate is given,
                // whatever the progress value.
                if (delegate != null) {
                    ProgressIndicator(
                        progress = progress,
                        backgroundColor = AppColors.darkBackground().copy(alpha = 0.5f),
                        clickableDelegate = delegate
                    )
                }

                // onClick is not a suspend function, so the open runs in the composition's
                // coroutine scope, which is cancelled when this composable leaves composition.
                val openDelegate = remember(uri) {
                    object : ClickableDelegate {
                        override val clickable: Boolean
                            get() = true

                        override fun onClick() {
                            scope.launch {
                                openImageWithDefaultViewer(uri)
                            }
                        }
                    }
                }

                LoadingImage(
                    uri,
                    androidx.compose.ui.layout.ContentScale.Fit,
                    contentModifier.scalingClickable(openDelegate)
                )

            }
        }
    }

}

/**
 * Works only from the bitmap cache: if getCachedBitmap returns null, nothing is written and no
 * activity starts. FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
 * application context.
 */
private suspend fun openImageWithDefaultViewer(imageUrl: String) {

    val context = Deps.app.applicationContext
    val bitmap = getCachedBitmap(context, imageUrl)

    bitmap?.let {
        // The file name is fixed, so each open overwrites the previous temporary image. The image
        // is always re-encoded as JPEG at quality 100, whatever its source format.
        val file = File(context.cacheDir, "temp_image.jpg")

        // Открываем поток для записи в файл, он закрывается автоматически
        FileOutputStream(file).use { outputStream ->
            // Сохраняем bitmap в файл в формате JPEG
            it.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }

        // Генерация URI для файла с использованием FileProvider
        val fileUri = FileProvider.getUriForFile(
            context,
            "ru.telvotia.esys.android.fileprovider",
            file
        )

        // Создаем Intent для открытия файла
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // Устанавливаем URI файла
            setDataAndType(fileUri, "image/*")
            // Указываем права доступа на чтение URI для внешних приложений
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Запускаем активити в новой задаче
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Запускаем Intent
        context.startActivity(intent)
    }

}
