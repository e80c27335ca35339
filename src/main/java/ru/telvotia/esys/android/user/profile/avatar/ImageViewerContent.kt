/*
 * The dialog shown once a photo has been downloaded, built on OptionDialog with text from string
 * resources. Both its primary button and its dismissal go to the view model.
 */
package ru.telvotia.esys.android.user.profile.avatar

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.dialog.common.OptionDialog
import ru.telvotia.esys.android.common.utils.getString

/**
 * The dialog shown once the photo is downloaded; closing it resets the download state.
 */
internal class ImageViewerContent(private val viewModel: ImageViewerViewModel) : OptionDialog() {
    override val painterId: Int? = null
    /**
     * A getter, so the colour is read on each access rather than once at construction.
     */
    override val tint get() = AppColors.outline
    override val title: String = getString(R.string.loaded_photo)
    override val text: String = getString(R.string.loaded_photo_text)
    override val primaryButtonText: String = getString(R.string.close)
    /**
     * The close button's action is ContentRetryDelegate over the same view model.
     */
    override val primaryButtonDelegate = ContentRetryDelegate(viewModel)
    override val secondaryButtonText: String? = null
    override val secondaryButtonDelegate: ButtonDelegate? = null
    /**
     * Dismissing calls onResetDownloadState on the view model.
     */
    override fun onDismiss() = viewModel.onResetDownloadState()
}
