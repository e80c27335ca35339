/*
 * Shows a bottom sheet for choosing the passport type: a top bar, a title and a list of the PERSON
 * and FOREIGN entries, each labelled with PassportUtils. Picking an entry sends the chosen type
 * back through the id result sender under resultId and then dismisses this sheet by its id. A
 * local state holds the current choice and starts from the type passed in.
 */
package ru.telvotia.esys.android.user.passport.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import profile.model.PassportType
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.text.BasicText as Text
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.id.LocalIdResultSender
import ru.telvotia.esys.android.core.content.common.spinner.SpinnerList
import ru.telvotia.esys.android.core.content.common.spinner.SpinnerListDelegate
import ru.telvotia.esys.android.user.passport.PassportUtils

/**
 * id is the key used to dismiss this sheet, and resultId is the key the chosen type is sent under.
 */
class UserPassportTypeSelectBottomSheet(
    override val id: Int,
    private val selectedPassportType: PassportType,
    private val resultId: Int
) : BaseBottomSheet() {

    override val logTag: String = "USER_PASSPORT_TYPE_SELECT_BOTTOM_SHEET"

    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()
        BottomSheetTitle(stringResource(R.string.passport_type))
        BottomSheetContent(
            bottomSheetId = id,
            passportType = selectedPassportType,
            resultId = resultId,
        )
    }
}

@Composable
internal fun ColumnScope.BottomSheetContent(
    bottomSheetId: Int,
    passportType: PassportType,
    resultId: Int
) {
    val idResultSender = LocalIdResultSender.current
    val bottomSheetManager = LocalBottomSheetManager.current
    // remember has no keys, so passportType is read only on the first composition; a later change
    // to the parameter does not reset the choice.
    val spinnerTypeState = remember {
        mutableStateOf<PassportType?>(passportType)
    }
    // Selecting a type sends it as the result and closes the bottom sheet
    val spinnerListDelegate = remember(spinnerTypeState) {
        object : SpinnerListDelegate<PassportType?> {
            override var selected: PassportType?
                get() = spinnerTypeState.value
                set(value) {
                    // The result is sent before the sheet is dismissed, and the local state is
                    // updated last; value!! throws on null, though both listed items are non-null.
                    idResultSender.sendResult(resultId, value!!)
                    bottomSheetManager.dismissBottomSheet(bottomSheetId)
                    spinnerTypeState.value = value
                }
        }
    }
    val spinnerItems = remember {
        // The order of this list is the order in which the entries are displayed.
        listOf(PassportType.PERSON, PassportType.FOREIGN)
    }
    SpinnerList(
        spinnerListDelegate,
        spinnerItems,
        AppModifiers.ignoreHorizontalPadding
    ) {
        Text(
            text = PassportUtils.getPassportTypeName(it),
            style = AppTypography.medium16,
            color = AppColors.onSurface,
        )
    }
}
