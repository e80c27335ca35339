package ru.telvotia.esys.android.user.email.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import profile.model.Email
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent

/**
 * Equality covers both id and email, so contents for different addresses never compare equal.
 */
data class UserEmailEditBottomSheetContent(
    override val id: Int,
    private val email: Email
) : BaseBottomSheetContent() {

    @Composable
    override fun BaseBottomSheet.Content() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            this@Content.BottomSheetTitle(stringResource(R.string.edit_email))
            // The sheet's id goes to the form, along with the address to edit.
            BottomSheetContent(id = this@Content.id, email = email)
        }
    }
}
