/*
 * Applies one fixed loading flag to the dialog under id: true shows a LoadingDialog with
 * loadingText, false dismisses it. The flag is set at construction, so each new state needs a new
 * instance, and invoking returns whatever the chosen manager call returns.
 */
package ru.telvotia.esys.android.user.contract

import ru.telvotia.esys.android.common.dialog.DialogData
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.dialog.common.LoadingDialog

class UiStateDialogAction(
    private val value: Boolean,
    private val manager: DialogManager,
    private val id: Int,
    private val loadingText: String,
) {

    suspend operator fun invoke() = if (value) {
        manager.showDialog(
            DialogData(
                source = id,
                dialog = LoadingDialog(
                    text = loadingText
                ),
            )
        )
    } else {
        manager.dismissDialog(id)
    }
}
