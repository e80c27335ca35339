/*
 * Builds the body of a Compose DisposableEffect from a dialog manager and id; every call ignores
 * the scope and returns a new SettingDialogDisposable, imported here as
 * LoadingDelegateDisposableResult.
 */
package ru.telvotia.esys.android.setting

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.setting.SettingDialogDisposable as LoadingDelegateDisposableResult

class LoadingDelegateDisposableEffect(private val manager: DialogManager, private val id: Int) :
    Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope) : DisposableEffectResult =
        LoadingDelegateDisposableResult(manager, id)
}
