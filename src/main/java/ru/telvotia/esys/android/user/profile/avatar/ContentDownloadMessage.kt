/*
 * A function object that returns the current download message from the view model state, or null
 * when there is no download state.
 */
package ru.telvotia.esys.android.user.profile.avatar

internal class ContentDownloadMessage(
    private val withData: Boolean?,
    private val viewModel: ImageViewerViewModel
) : () -> String? {

    override fun invoke(): String? =
        viewModel
            .state
            .value
            .downloadImageState
            ?.tryExtractMessage(withData = withData)

}
