/*
 * Reads the view model's current save-image state on every call and extracts its message using
 * withData. Returns null when there is no save state.
 */
package ru.telvotia.esys.android.user.profile.avatar

import ru.telvotia.esys.android.common.entity.wrapper.UiState

internal class SaveImageMessageProvider(
    private val withData: Boolean?,
    private val viewModel: ImageViewerViewModel
) : () -> CharSequence? {
    override operator fun invoke(): CharSequence? =
        viewModel.state.value.saveImageState?.tryExtractMessage(withData)
}
