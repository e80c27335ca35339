/*
 * Shows or clears an error dialog under the given id, depending on whether an error message is
 * present. Both closing and dismissing the dialog call the same onReset callback.
 */
package ru.telvotia.esys.android.connection.details

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.utils.getString

suspend fun showResetDialog(
    value: String?,
    manager: DialogManager,
    id: Int,
    onReset: () -> Unit
) {
    // A null message clears the slot, and any non-null text, even an empty one, shows the dialog.
    if (value != null) {
        // The message becomes the body text. The close button and the dismiss action both wrap
        // onReset, so either path resets the same way.
        val dialog = ResetOptionDialog(
            painterId = R.drawable.ic_wifi_off,
            title = R.string.loading_error.getString(),
            text = value,
            primaryButtonText = R.string.close.getString(),
            primaryButtonDelegate = DismissButtonDelegate(onReset),
            secondaryButtonText = R.string.try_again.getString(),
            secondaryButtonDelegate = null,
            dismissAction = onReset
        )
        manager.showDialog(id, dialog)
    } else {
        manager.dismissDialog(id)
    }
}
