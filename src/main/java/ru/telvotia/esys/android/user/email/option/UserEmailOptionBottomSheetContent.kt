/*
 * Builds the action sheet for one email address. It shows the address as the title, then the
 * shared edit row from BottomSheetContent, a mailing toggle row and a delete row. Each row hands
 * the email to a callback supplied by the caller. The sheet itself never changes the email.
 */
package ru.telvotia.esys.android.user.email.option

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import profile.model.Email

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent
import ru.telvotia.esys.android.common.button.ButtonWithIcon
import ru.telvotia.esys.android.common.material.HorizontalDivider

data class UserEmailOptionBottomSheetContent(
    override val id: Int,
    private val email: Email,
    private val delete: (Email) -> Unit,
    private val useForMailing: (Email) -> Unit
) : BaseBottomSheetContent() {

    @Composable
    override fun BaseBottomSheet.Content() {
        Column {
            BottomSheetTitle(email.email)
            BottomSheetContent(email)
            // The label follows the current forMailing flag. Either way the same useForMailing
            // callback runs, so whoever supplies it must decide what the toggle does.
            val label = if (email.forMailing) {
                stringResource(id = R.string.not_use_for_mailing)
            } else {
                stringResource(id = R.string.use_for_mailing)
            }
            ButtonWithIcon(
                icon = R.drawable.ic_priority,
                title = label,
                delegate = remember {
                    object : ClickableDelegate {
                        override val clickable = true

                        override fun onClick() = useForMailing(email)
                    }
                },
            )
            // The divider extends past the sheet's horizontal padding and starts 68dp from the
            // start edge.
            HorizontalDivider(
                modifier = AppModifiers.ignoreHorizontalPadding.then(AppModifiers.paddingStart68dp)
            )
            ButtonWithIcon(
                icon = R.drawable.ic_delete,
                title = stringResource(id = R.string.delete),
                delegate = remember {
                    object : ClickableDelegate {
                        override val clickable = true

                        override fun onClick() = delete(email)
                    }
                },
            )
        }
    }
}
