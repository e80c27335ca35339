/*
 * Builds a disposable effect whose dispose step dismisses the dialog with the given id, so the
 * dialog closes when the effect leaves composition.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import ru.telvotia.esys.android.common.dialog.DialogManager

private class DismissOnDispose(
    private val manager: DialogManager,
    private val id: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return object : DisposableEffectResult {
            override fun dispose() {
                // Runs only at disposal; creating the result does nothing else.
                manager.dismissDialog(id)
            }
        }
    }
}
