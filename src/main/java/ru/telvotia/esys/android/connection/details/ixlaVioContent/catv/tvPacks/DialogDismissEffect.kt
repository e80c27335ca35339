/*
 * Compose disposal hook: dispose() dismisses the dialog with the given id when the effect leaves
 * composition or restarts.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

class DialogDismissEffect(
    private val manager: DialogManager,
    private val id: Int
) : DisposableEffectResult {
    override fun dispose() {
        manager.dismissDialog(id)
    }
}
