/*
 * Acts as a Compose DisposableEffect body that does nothing on entry and only returns a cleanup
 * result.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import ru.telvotia.esys.android.common.dialog.DialogManager

private class DismissDialogEffect(
    private val manager: DialogManager,
    private val dialogId: Int
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            // Runs on disposal, so the dialog with this id closes when its owner leaves
            // composition.
            manager.dismissDialog(dialogId)
        }
    }

}
