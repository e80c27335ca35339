/*
 * Dismisses the dialog with the given id when the enclosing Compose disposable effect is disposed,
 * whether it leaves composition or restarts.
 */
package ru.telvotia.esys.android.user.profile.avatar

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import ru.telvotia.esys.android.common.dialog.DialogManager

fun DisposableEffectScope.dismissDialogOnDispose(manager: DialogManager, id: Int): DisposableEffectResult {
    return onDispose { manager.dismissDialog(id) }
}
