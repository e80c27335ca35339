/*
 * Serves as a Compose DisposableEffect block: each call ignores the scope and returns a new
 * DialogDismissEffect, which dismisses the dialog with the given id on disposal.
 */
package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import ru.telvotia.esys.android.common.dialog.DialogManager

class DialogDismissEffectFactory(
    private val manager: DialogManager,
    private val id: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        DialogDismissEffect(manager, id)
}
