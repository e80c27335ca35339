/*
 * Effect cleanup that dismisses dialog id in the given manager when the effect is disposed.
 */
package ru.telvotia.esys.android.user.profile.avatar

import androidx.compose.runtime.DisposableEffectResult
import ru.telvotia.esys.android.common.dialog.DialogManager

internal class ContentUiStateDialogEffect4Disposable(
    private val manager: DialogManager,
    private val id: Int
) : DisposableEffectResult {

    override fun dispose() {
        manager.dismissDialog(id)
    }

}
