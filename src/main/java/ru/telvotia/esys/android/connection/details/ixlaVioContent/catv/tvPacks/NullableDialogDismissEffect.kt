/*
 * When the effect leaves composition or restarts, Compose calls dispose(), which dismisses the
 * dialog with the given id.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

class NullableDialogDismissEffect(
    private val manager: DialogManager,
    private val id: Int
) : DisposableEffectResult {
    override fun dispose() {
        manager.dismissDialog(id)
    }
}
