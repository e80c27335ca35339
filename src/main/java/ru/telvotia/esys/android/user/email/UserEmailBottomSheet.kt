/*
 * Bottom sheet of actions for one e-mail. It draws the standard sheet top, then hosts
 * UserEmailOptionBottomSheetContent, passing on the email and the delete and use-for-mailing
 * callbacks it was built with.
 */
package ru.telvotia.esys.android.user.email

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import profile.model.Email
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import ru.telvotia.esys.android.common.bottomSheet.content.BottomSheetContentHost
import ru.telvotia.esys.android.common.bottomSheet.content.rememberBottomSheetContentManager
import ru.telvotia.esys.android.user.email.option.UserEmailOptionBottomSheetContent

/**
 * As a data class, its equality and hashing cover id, email and both callback references.
 */
data class UserEmailBottomSheet(
    override val id: Int, private val email: Email,
    private val delete: (Email) -> Unit,
    private val useForMailing: (Email) -> Unit
) : BaseBottomSheet() {

    override val logTag = "USER_EMAIL_BOTTOM_SHEET"

    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()
        BottomSheetContentHost(
            rememberBottomSheetContentManager {
                UserEmailOptionBottomSheetContent(it, email, delete, useForMailing)
            }
        )
    }
}
