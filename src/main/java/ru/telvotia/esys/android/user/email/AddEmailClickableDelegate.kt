/*
 * Makes an element always clickable and, on each click, asks the BottomSheetManager to create an
 * AddEmailBottomSheet carrying the id given at construction.
 */
package ru.telvotia.esys.android.user.email

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager
import ru.telvotia.esys.android.user.email.add.AddEmailBottomSheet

internal class AddEmailClickableDelegate(
    private val bottomSheetManager: BottomSheetManager,
    private val addEmailBottomSheetId: Int
) : ClickableDelegate {

    override val clickable: Boolean = true

    /**
     * A new sheet object is built on every click and is never reused.
     */
    override fun onClick() {
        bottomSheetManager.createBottomSheet(
            AddEmailBottomSheet(
                addEmailBottomSheetId
            )
        )
    }
}
