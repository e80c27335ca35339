/*
 * Shows the download error dialog under id when a message is present and dismisses it otherwise.
 * The dialog's close button and its dismissal both reset the view model's download state.
 */
package ru.telvotia.esys.android.user.profile.avatar

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.utils.getString

internal fun showUiStateErrorDialog(
    text: String?,
    dialogManager: DialogManager,
    id: Int,
    viewModel: ImageViewerViewModel
) {
    if (text != null) {
        dialogManager.showDialog(
            id = id,
            dialog = ContentErrorDialog(
                painterId = R.drawable.ic_wifi_off,
                title = R.string.loading_error.getString(),
                text = text,
                primaryButtonText = R.string.close.getString(),
                primaryButtonDelegate = ContentRetryDelegate(viewModel = viewModel),
                secondaryButtonText = R.string.try_again.getString(),
                secondaryButtonDelegate = null,
                viewModel = viewModel
            )
        )
    } else {
        // A null message means there is no error to show, so any dialog already shown under this
        // id is removed.
        dialogManager.dismissDialog(id)
    }
}
