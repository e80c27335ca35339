/*
 * Disposable effect result that, when the effect leaves composition, asks the DialogManager to
 * dismiss the dialog registered under id.
 */
package ru.telvotia.esys.android.user.contract

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

class DialogDismissOnDispose(
    private val manager: DialogManager,
    private val id: Int
) : DisposableEffectResult {

    override fun dispose() {
        manager.dismissDialog(id)
    }
}
