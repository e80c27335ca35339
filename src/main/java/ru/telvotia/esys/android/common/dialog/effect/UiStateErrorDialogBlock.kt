/*
 * Maps a nullable error message onto one dialog id: a non-null value opens an error dialog showing
 * it, with a close button tied to onReset and a try-again button tied to onRetry; null dismisses
 * that dialog.
 */
package ru.telvotia.esys.android.common.dialog.effect

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.ErrorDialogContent
import ru.telvotia.esys.android.common.dialog.common.ErrorDialogResetAction
import ru.telvotia.esys.android.common.dialog.common.ErrorDialogRetryAction
import ru.telvotia.esys.android.common.utils.getString

suspend fun uiStateErrorDialogBlock(
    value: Any?,
    manager: DialogManager,
    id: Int,
    onReset: () -> Unit,
    onRetry: () -> Unit
) {
    if (value != null) {
        // The value must be a String; onReset is also passed as the last argument, separately from
        // the close action.
        manager.showDialog(
            id,
            ErrorDialogContent(
                R.drawable.ic_wifi_off,
                getString(R.string.loading_error),
                (value as String),
                getString(R.string.close),
                ErrorDialogResetAction(onReset),
                getString(R.string.try_again),
                ErrorDialogRetryAction(onRetry),
                onReset
            )
        )
    } else {
        manager.dismissDialog(id)
    }
}
