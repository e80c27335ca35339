/*
 * A save-button delegate whose loading and clickable flags both come from one lambda, so the
 * button refuses clicks while loading. A click asks the view model to save the image.
 */
package ru.telvotia.esys.android.user.profile.avatar

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

internal class ContentSaveButtonDelegate(
    private val isLoading: () -> Boolean,
    private val viewModel: ImageViewerViewModel
) : RoundedButtonDelegate {

    override val clickable: Boolean
        get() = !isLoading()

    override val enabled: Boolean = true

    override val loading: Boolean
        get() = isLoading()

    override fun onClick() {
        viewModel.saveImage()
    }

}
