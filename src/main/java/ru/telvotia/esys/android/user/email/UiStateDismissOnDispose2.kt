/*
 * Compose effect cleanup that, on dispose, asks the dialog manager to dismiss the dialog with the
 * stored id.
 */
package ru.telvotia.esys.android.user.email

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

class UiStateDismissOnDispose2(
    private val manager: DialogManager,
    private val id: Int
) : DisposableEffectResult {
    override fun dispose() {
        manager.dismissDialog(id)
    }
}
