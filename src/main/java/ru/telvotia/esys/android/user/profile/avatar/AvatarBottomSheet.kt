/*
 * A bottom sheet listing avatar actions as icon buttons. Each button runs the callback passed in,
 * and the open and delete buttons appear only when the profile has an avatar.
 */
package ru.telvotia.esys.android.user.profile.avatar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import profile.model.UserProfile
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import ru.telvotia.esys.android.common.button.ButtonWithIcon

/**
 * The avatar's options: open it and delete it (only when there is one) and load a new one.
 */
data class AvatarBottomSheet(
    override val id: Int,
    private val profile: UserProfile,
    private val onOpen: () -> Unit,
    private val onDelete: () -> Unit,
    private val onLoad: () -> Unit,
) : BaseBottomSheet() {

    /**
     * Tag this sheet reports to logging under.
     */
    override val logTag = "AVATAR_BOTTOM_SHEET"

    /**
     * Content draws the top bar and title first, then the buttons in a fixed order.
     */
    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()
        BottomSheetTitle(stringResource(R.string.avatar))
        // Without an avatar there is nothing to open, so this button is skipped.
        if (profile.avatar != null) {
            ButtonWithIcon(R.drawable.ic_visibility, stringResource(R.string.open_photo), rememberClickableDelegate(onClick = onOpen))
        }
        // Loading a new photo is always offered, with or without a current avatar.
        ButtonWithIcon(R.drawable.ic_upload, stringResource(R.string.load_photo), rememberClickableDelegate(onClick = onLoad))
        // Placed after load, so with an avatar the order is open, load, delete.
        if (profile.avatar != null) {
            ButtonWithIcon(R.drawable.ic_delete, stringResource(R.string.delete_photo), rememberClickableDelegate(onClick = onDelete))
        }
    }
}
