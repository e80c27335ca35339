/*
 * Returned from a Compose DisposableEffect, so the dialog with this id is dismissed when the
 * effect is disposed.
 */
package ru.telvotia.esys.android.feedback

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

internal class DismissLoadingDialogOnDispose(
    private val manager: DialogManager,
    private val id: Int,
) : DisposableEffectResult {
    override fun dispose() {
        manager.dismissDialog(id)
    }
}
