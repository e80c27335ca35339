/*
 * Implements a Compose effect result that, on disposal, dismisses the dialog shown under the given
 * id.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

private class DismissOnDispose(
    private val manager: DialogManager,
    private val id: Int,
) : DisposableEffectResult {
    override fun dispose() {
        manager.dismissDialog(id)
    }
}
