/*
 * A rounded-button delegate that is always clickable and enabled and never loading. A click only
 * resets the view model's download state.
 */
package ru.telvotia.esys.android.user.profile.avatar

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

internal class ContentRetryDelegate(
    private val viewModel: ImageViewerViewModel
) : RoundedButtonDelegate {

    override val clickable: Boolean = true
    override val enabled: Boolean = true
    override val loading: Boolean = false

    override fun onClick() {
        viewModel.onResetDownloadState()
    }

}
