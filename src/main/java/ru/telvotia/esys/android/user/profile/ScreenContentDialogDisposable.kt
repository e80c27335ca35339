/*
 * DisposableEffect cleanup that dismisses the dialog with the stored id when the effect leaves
 * composition or restarts.
 */
package ru.telvotia.esys.android.user.profile

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

class ScreenContentDialogDisposable(
    private val dialogManager: DialogManager,
    private val dialogId: Int,
) : DisposableEffectResult {
    override fun dispose() {
        dialogManager.dismissDialog(dialogId)
    }
}
