/*
 * When the Compose effect that returned this result is disposed, it asks the dialog manager to
 * dismiss the dialog with the given id.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

class DialogDismissDisposable(
    private val manager: DialogManager,
    private val dialogId: Int
) : DisposableEffectResult {

    override fun dispose() {
        manager.dismissDialog(dialogId)
    }
}
