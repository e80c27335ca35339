/*
 * When Compose disposes the effect, the dialog registered under id is dismissed through manager.
 */
package ru.telvotia.esys.android.user.contract

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

/**
 * Dismiss dialog when disposed
 */
class DismissDialogOnDispose2(
    private val manager: DialogManager,
    private val id: Int
) : DisposableEffectResult {
    override fun dispose() {
        manager.dismissDialog(id)
    }
}
