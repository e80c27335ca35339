/*
 * Deletes the avatar and closes its bottom sheet. The click callback runs first and synchronously,
 * and only then is dismissal of the sheet with the given id launched in scope.
 */
package ru.telvotia.esys.android.user.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager

internal class DeleteAvatarAction(
    private val onDeleteAvatarClick: () -> Unit,
    private val scope: CoroutineScope,
    private val bottomSheetManager: BottomSheetManager,
    private val avatarBottomSheetId: Int
) : () -> Unit {

    override fun invoke() {
        onDeleteAvatarClick()
        scope.launch {
            bottomSheetManager.dismissBottomSheet(avatarBottomSheetId)
        }
    }
}
