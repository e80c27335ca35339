/*
 * Dismisses the dialog shown under id once the owning disposable effect is disposed, for example
 * when it leaves composition.
 */
package ru.telvotia.esys.android.user.email

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

internal class DismissEmailsDialogOnDispose(
    private val manager: DialogManager,
    private val id: Int
) : DisposableEffectResult {
    override fun dispose() {
        manager.dismissDialog(id)
    }
}
