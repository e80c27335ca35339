/*
 * Shows the first step of deleting the profile: a title, a question, an explanatory text, a cancel
 * button and a red delete button, laid out in one column. Cancel closes the host bottom sheet by
 * its id through LocalBottomSheetManager. Delete swaps the sheet's content through
 * LocalBottomSheetContentManager to DeleteProfileSelectReasonBottomSheetContent, passing resultId
 * on so the next step can report completion under the same id.
 */
package ru.telvotia.esys.android.user.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.bottomSheet.content.BaseBottomSheetContent
import ru.telvotia.esys.android.common.bottomSheet.content.LocalBottomSheetContentManager
import ru.telvotia.esys.android.common.button.ButtonDelegate
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.button.TransparentButton

/**
 * Being a data class, two instances compare equal when id and resultId match; resultId is not used
 * in this step beyond being forwarded to the next one.
 */
data class DeleteProfileConfirmationBottomSheetContent(
    override val id: Int,
    val resultId: Int
) : BaseBottomSheetContent() {
    @Composable
    override fun BaseBottomSheet.Content() {
        Column {
            BottomSheetTitle(stringResource(R.string.delete_account_request))
            // Inside Content, this@Content names the BaseBottomSheet receiver, so the id passed
            // down is the host sheet's id, which is used to dismiss it, not this content's own id.
            BottomSheetContent(this@Content.id, resultId)
        }
    }
}

@Composable
private fun ColumnScope.BottomSheetContent(
    bottomSheetId: Int,
    resultId: Int
) {
    val contentManager = LocalBottomSheetContentManager.current
    BasicText(
        text = stringResource(R.string.do_you_really_want_to_delete_account),
        modifier = AppModifiers.paddingTop8dp,
        style = AppTypography.bold20Center,
        color = AppColors.onSurface
    )
    BasicText(
        text = stringResource(id = R.string.delete_account_description),
        modifier = AppModifiers.paddingTop8dp,
        style = AppTypography.regular16Center,
        color = AppColors.outline
    )
    val bottomSheetManager = LocalBottomSheetManager.current
    // Keyed on bottomSheetManager, so the delegate is rebuilt if the composition local supplies a
    // different manager.
    val onCancelClick = remember(bottomSheetManager) {
        object : RoundedButtonDelegate {
            override val clickable: Boolean
                get() = true

            override val enabled: Boolean
                get() = true

            override val loading: Boolean
                get() = false

            override fun onClick() {
                bottomSheetManager.dismissBottomSheet(bottomSheetId)
            }
        }
    }
    RoundedButton(
        text = stringResource(R.string.cancel),
        delegate = onCancelClick,
        modifier = AppModifiers.paddingTop16dp
    )
    // Remembered without keys, so the delegate keeps the contentManager and resultId seen on first
    // composition. When contentManager is null the click does nothing; otherwise the lambda's
    // argument becomes the new content's id.
    val onDeleteClick = remember {
        object : ButtonDelegate {
            override val clickable: Boolean
                get() = true

            override val enabled: Boolean
                get() = true

            override fun onClick() {
                contentManager?.navigate {
                    DeleteProfileSelectReasonBottomSheetContent(
                        it, resultId
                    )
                }
            }
        }
    }
    TransparentButton(
        text = stringResource(R.string.delete_account),
        delegate = onDeleteClick,
        modifier = AppModifiers.maxWidth
            .then(AppModifiers.paddingVertical8dp),
        color = AppColors.red
    )
}
