/*
 * Click handler that opens the delete-profile bottom sheet through the bottom sheet manager.
 */
package ru.telvotia.esys.android.user.profile

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager

class DeleteProfileClickable(
    private val bottomSheetManager: BottomSheetManager,
    private val deleteProfileBottomSheetId: Int,
    private val deleteAccountResultId: Int,
) : ClickableDelegate {
    /**
     * Always true, so this handler is never shown as disabled.
     */
    override val clickable: Boolean
        get() = true

    override fun onClick() {
        // Each click builds a new sheet, passing both ids in constructor order: the sheet id
        // first, then the result id.
        bottomSheetManager.createBottomSheet(
            DeleteProfileBottomSheet(
                deleteProfileBottomSheetId,
                deleteAccountResultId,
            ),
        )
    }
}
