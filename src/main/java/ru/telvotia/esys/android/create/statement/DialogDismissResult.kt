/*
 * Dismisses the dialog with the given id when the Compose effect that returned this result is
 * disposed.
 */
package ru.telvotia.esys.android.create.statement

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

class DialogDismissResult(private val manager: DialogManager, private val id: Int) : DisposableEffectResult {

    override fun dispose() {
        manager.dismissDialog(id)
    }
}
