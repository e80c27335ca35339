/*
 * Serves as a Compose DisposableEffect body and returns a DismissDialogOnDispose, so when the
 * effect leaves composition or restarts, the dialog with this id is dismissed.
 */
package ru.telvotia.esys.android.user.profile.avatar

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import ru.telvotia.esys.android.common.dialog.DialogManager

internal class DialogDisposerFactory(
    private val manager: DialogManager,
    private val id: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        DismissDialogOnDispose(manager, id)
}
