/*
 * Disposable-effect result that dismisses the dialog with id through manager when the Compose
 * effect is disposed.
 */
package ru.telvotia.esys.android.user.contract

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

/**
 * Dialog dismisser
 */
class DismissDialogOnDispose(
    private val manager: DialogManager,
    private val id: Int
) : DisposableEffectResult {
    override fun dispose() {
        manager.dismissDialog(id)
    }
}
