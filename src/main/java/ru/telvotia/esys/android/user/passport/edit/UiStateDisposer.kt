/*
 * Dismisses the dialog with this id when the Compose effect returning this object leaves
 * composition.
 */
package ru.telvotia.esys.android.user.passport.edit

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

class UiStateDisposer(
    private val manager: DialogManager,
    private val id: Int
) : DisposableEffectResult {
    override fun dispose() = manager.dismissDialog(id)
}
