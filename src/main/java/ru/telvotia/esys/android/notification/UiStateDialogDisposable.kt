/*
 * Result for a Compose DisposableEffect: when the effect is disposed, it dismisses the dialog held
 * under id.
 */
package ru.telvotia.esys.android.notification

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

class UiStateDialogDisposable(private val manager: DialogManager, private val id: Int) :
    DisposableEffectResult {
    override fun dispose() {
        manager.dismissDialog(id)
    }
}
