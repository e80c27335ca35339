/*
 * Adds the edit row and a divider to a bottom sheet column. Clicking the row makes the sheet's
 * content manager navigate to an edit sheet for the same email. The manager comes from a
 * composition local, so this must run inside a tree that provides one.
 */
package ru.telvotia.esys.android.user.email.option

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import profile.model.Email

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.bottomSheet.content.LocalBottomSheetContentManager
import ru.telvotia.esys.android.common.button.ButtonWithIcon
import ru.telvotia.esys.android.common.material.HorizontalDivider
import ru.telvotia.esys.android.user.email.edit.UserEmailEditBottomSheetContent

@Composable
internal fun ColumnScope.BottomSheetContent(email: Email) {
    // The !! throws if no LocalBottomSheetContentManager is provided above this composable.
    val contentManager = LocalBottomSheetContentManager.current!!
    ButtonWithIcon(
        icon = R.drawable.ic_edit,
        title = stringResource(id = R.string.edit),
        delegate = remember(contentManager) {
            object : ClickableDelegate {
                override val clickable = true

                override fun onClick() =
                    contentManager.navigate { UserEmailEditBottomSheetContent(it, email) }
            }
        }
    )
    HorizontalDivider(
        modifier = AppModifiers.ignoreHorizontalPadding.then(AppModifiers.paddingStart68dp)
    )
}
