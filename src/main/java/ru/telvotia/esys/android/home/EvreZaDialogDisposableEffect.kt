/*
 * Effect body for a DisposableEffect that ignores its scope and returns a disposable that
 * dismisses the dialog under this id.
 */
package ru.telvotia.esys.android.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import ru.telvotia.esys.android.common.dialog.DialogManager

class EvreZaDialogDisposableEffect(
    private val manager: DialogManager,
    private val id: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope) = EvreZaDialogDisposable(manager, id)
}
