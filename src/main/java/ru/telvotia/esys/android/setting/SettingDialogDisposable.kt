/*
 * Compose disposable result that dismisses the dialog registered under the given id once the
 * owning effect is disposed.
 */
package ru.telvotia.esys.android.setting

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

internal class SettingDialogDisposable(private val manager: DialogManager, private val id: Int): DisposableEffectResult {

    override fun dispose() {
        manager.dismissDialog(source = id)
    }
}
