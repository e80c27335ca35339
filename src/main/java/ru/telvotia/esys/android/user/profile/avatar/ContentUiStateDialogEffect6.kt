/*
 * A disposable-effect body that does nothing on entry and returns a disposable that dismisses
 * dialog id when the effect leaves composition or restarts.
 */
package ru.telvotia.esys.android.user.profile.avatar

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import ru.telvotia.esys.android.common.dialog.DialogManager

internal class ContentUiStateDialogEffect6(
    private val manager: DialogManager,
    private val id: Int
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        ContentUiStateDialogEffect6Disposable(
            manager = manager,
            id = id
        )

}
