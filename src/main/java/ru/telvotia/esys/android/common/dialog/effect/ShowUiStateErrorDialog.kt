package ru.telvotia.esys.android.common.dialog.effect

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.ErrorDialogRetryAction
import ru.telvotia.esys.android.common.dialog.common.errorDialogContent
import ru.telvotia.esys.android.common.utils.getString

/**
 * Shows the error dialog under id for a non-null message, which must be a String, with a try-again
 * button that calls onRetry; dismisses it for null.
 */
internal fun showUiStateErrorDialog(
    message: Any?,
    manager: DialogManager,
    id: Int,
    onReset: (() -> Unit)?,
    onRetry: () -> Unit
) {
    if (message != null) {
        manager.showDialog(
            id,
            errorDialogContent(
                icon = R.drawable.ic_wifi_off,
                title = getString(R.string.loading_error),
                message = message as String,
                closeText = getString(R.string.close),
                onRetry = ErrorDialogRetryAction(onRetry),
                retryText = getString(R.string.try_again),
                onReset = onReset
            )
        )
    } else {
        manager.dismissDialog(id)
    }
}
