/*
 * A Compose effect body that only returns a DismissDialogOnDispose for the given manager and id,
 * whose dispose step runs when the effect leaves composition.
 */
package ru.telvotia.esys.android.user.email

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import ru.telvotia.esys.android.common.dialog.DialogManager

internal class LoadingDisposableEffect(
    private val manager: DialogManager,
    private val id: Int
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult =
        DismissDialogOnDispose(manager, id)
}
