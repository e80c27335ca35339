/*
 * Reports whether the view model's current download image state is success, for use by
 * snapshotFlow.
 */
package ru.telvotia.esys.android.user.profile.avatar

internal class DownloadSuccessCondition(
    private val stateViewModel: ImageViewerViewModel
) : () -> Boolean {
    override operator fun invoke(): Boolean = stateViewModel.state.value.downloadImageState.isSuccess()
}
