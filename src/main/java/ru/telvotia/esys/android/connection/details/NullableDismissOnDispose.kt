/*
 * Disposable-effect result that calls dismissDialog for its id when disposed. It behaves the same
 * as the other dispose helpers here.
 */
package ru.telvotia.esys.android.connection.details

import androidx.compose.runtime.DisposableEffectResult

import ru.telvotia.esys.android.common.dialog.DialogManager

class NullableDismissOnDispose(
    private val manager: DialogManager,
    private val id: Int
) : DisposableEffectResult {
    override fun dispose() {
        manager.dismissDialog(id)
    }
}
