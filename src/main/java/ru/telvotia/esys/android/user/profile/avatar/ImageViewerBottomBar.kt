/*
 * The bottom bar of the image viewer. In edit mode it starts the gallery and camera activities
 * through the launchers passed in and offers a save button whose loading check reads the view
 * model's save state. In view mode it shows a single download button. The camera path needs
 * onPhotoPathChange called before the launch, because the camera writes to the given file and does
 * not return its path.
 */
package ru.telvotia.esys.android.user.profile.avatar

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.button.ButtonWithIcon
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.core.utils.createImageFile

/**
 * Edit mode: pick from the gallery, take a photo (into a file whose path goes to onPhotoPathChange
 * first) and save the crop. View mode: download the image.
 */
@Composable
internal fun ImageViewerBottomBar(
    isEditable: Boolean,
    viewModel: ImageViewerViewModel,
    context: Context,
    galleryLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    cameraLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onPhotoPathChange: (String) -> Unit,
) {
    // Full width, drawn on a surface, kept above the navigation bar, then given the content
    // padding.
    Column(AppModifiers.maxWidth.surface(delegate = rememberSurfaceDelegate()).navigationBarsPadding().then(AppModifiers.contentPadding)) {
        if (isEditable) {
            // The delegate is keyed on the launcher, so a new launcher gives a new click handler.
            ButtonWithIcon(R.drawable.ic_upload, stringResource(R.string.load_photo), rememberClickableDelegate(galleryLauncher) {
                galleryLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
            })
            ButtonWithIcon(R.drawable.ic_camera, stringResource(R.string.take_photo), rememberClickableDelegate(cameraLauncher) {
                // A fresh image file is made on each tap, before the camera starts.
                val file = createImageFile(context)
                // The path is handed out before the launch, so the result handler knows which file
                // the camera wrote.
                onPhotoPathChange(file.absolutePath)
                // The authority string must match a FileProvider declared by the app; otherwise
                // getUriForFile throws IllegalArgumentException.
                val uri = FileProvider.getUriForFile(context, "ru.telvotia.esys.android.fileprovider", file)
                cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri))
            })
            // The loading lambda reads the current state on each call, so the button follows
            // saveImageState without being rebuilt; remember keeps one delegate per view model.
            RoundedButton(
                stringResource(R.string.save),
                remember(viewModel) { ContentSaveButtonDelegate({ viewModel.state.value.saveImageState.isLoading() }, viewModel) },
                AppModifiers.maxWidth
            )
        } else {
            // The delegate gets a check that is true only once the state holds a bitmap.
            ButtonWithIcon(
                R.drawable.ic_download,
                stringResource(R.string.download),
                remember(viewModel) { ContentDownloadClickableDelegate({ viewModel.state.value.imageBitmap != null }, viewModel) }
            )
        }
    }
}
