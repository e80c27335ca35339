/*
 * Disposable effect result that, when disposed, dismisses the dialog with this id from the
 * manager.
 */
package ru.telvotia.esys.android.feedback

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

class UiStateDialogDisposable(private val manager: DialogManager, private val id: Int) : DisposableEffectResult {
    override fun dispose() {
        this.manager.dismissDialog(id)
    }
}
