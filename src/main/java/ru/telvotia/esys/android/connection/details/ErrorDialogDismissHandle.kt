/*
 * Serves as a Compose disposable-effect result: when the effect leaves composition or restarts,
 * the dialog under id is dismissed.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

class ErrorDialogDismissHandle(
    private val manager: DialogManager,
    private val id: Int,
) : DisposableEffectResult {

    override fun dispose() {
        manager.dismissDialog(id)
    }
}
