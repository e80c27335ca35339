/*
 * Acts as a disposable effect body: nothing happens on entry, and when the effect is disposed the
 * dialog with the stored id is dismissed.
 */
package ru.telvotia.esys.android.widgets.balance

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import ru.telvotia.esys.android.common.dialog.DialogManager

class AccountDialogDismissEffect(
    private val manager: DialogManager,
    private val id: Int
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return scope.onDispose { manager.dismissDialog(id) }
    }
}
