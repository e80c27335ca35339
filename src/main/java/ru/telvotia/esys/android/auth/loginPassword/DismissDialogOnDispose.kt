/*
 * Cleanup for a Compose DisposableEffect: when the effect leaves composition or restarts, it
 * dismisses the dialog with this id.
 */
package ru.telvotia.esys.android.auth.loginPassword

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

internal fun DismissDialogOnDispose(
    manager: DialogManager,
    id: Int
) = object : DisposableEffectResult {
    override fun dispose() {
        manager.dismissDialog(id)
    }
}
