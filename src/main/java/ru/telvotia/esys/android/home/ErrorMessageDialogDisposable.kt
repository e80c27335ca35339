/*
 * Disposal result that dismisses the dialog with the stored id when its owning effect is disposed.
 */
package ru.telvotia.esys.android.home

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

class ErrorMessageDialogDisposable(private val manager: DialogManager, private val id: Int) :
    DisposableEffectResult {

    override fun dispose() {
        manager.dismissDialog(id)
    }
}
