/*
 * Dispose handle that dismisses the dialog registered under id with the given DialogManager when
 * the effect is disposed.
 */
package ru.telvotia.esys.android.user.profile.avatar

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

internal class DismissDialogOnDispose(
    private val manager: DialogManager,
    private val id: Int
) : DisposableEffectResult {
    override fun dispose() = manager.dismissDialog(id)
}
