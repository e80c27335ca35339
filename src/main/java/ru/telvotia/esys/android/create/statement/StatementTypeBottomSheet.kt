/*
 * Shows a bottom sheet where the user picks a statement type from all StatementType entries,
 * seeded with the type passed in, and hands it back by result id. Content draws the header and
 * title, holds the pick in remembered state that a SpinnerList reads and writes through its
 * delegate, and renders each entry with its label from StatementUtils. Pressing confirm sends the
 * held type with resultId through the local id result sender and then dismisses the sheet by its
 * id.
 */
package ru.telvotia.esys.android.create.statement

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.statement.StatementType
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager as localBottomSheetManager
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.id.LocalIdResultSender as localIdResultSender
import ru.telvotia.esys.android.core.content.common.spinner.SpinnerList
import ru.telvotia.esys.android.core.content.common.spinner.SpinnerListDelegate

class StatementTypeBottomSheet(
    override val id: Int,
    private val resultId: Int,
    private val currentType: StatementType?,
) : BaseBottomSheet() {

    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()

        BottomSheetTitle(text = stringResource(R.string.request_type))

        val bottomSheetManager = localBottomSheetManager.current
        val idResultSender = localIdResultSender.current

        // Both start at currentType and are remembered without keys, so only the first currentType
        // counts; the setter keeps them equal, with selectedState driving the spinner and
        // selectedType read on confirm.
        val selectedType = remember { mutableStateOf(currentType) }
        val selectedState = remember { mutableStateOf(currentType) }
        // Built once, since its key is a remembered holder; its getter and setter go straight to
        // the state.
        val spinnerDelegate = remember(selectedState) {
            object : SpinnerListDelegate<Any?> {
                override var selected: Any?
                    get() = selectedState.value
                    set(value) {
                        // Items come from StatementType.entries, so the cast holds; a null or
                        // other value would throw here.
                        selectedType.value = value as StatementType
                        selectedState.value = value
                    }
            }
        }

        SpinnerList(
            delegate = spinnerDelegate,
            list = StatementType.entries,
            modifier = AppModifiers.ignoreHorizontalPadding,
        ) {
            BasicText(
                text = StatementUtils.getStatementTypeName(statementType = it as StatementType),
                style = AppTypography.medium16,
                color = AppColors.onSurface
            )
        }

        RoundedButton(
            text = stringResource(R.string.confirm),
            delegate = remember(selectedType, idResultSender, bottomSheetManager) {
                object : RoundedButtonDelegate {
                    override val clickable = true
                    override val enabled = true
                    override val loading = false
                    override fun onClick() {
                        // Sends null if no type was given and none picked; sending happens before
                        // dismissal.
                        idResultSender.sendResult(resultId, selectedType.value)
                        bottomSheetManager.dismissBottomSheet(id)
                    }
                }
            },
            modifier = AppModifiers.paddingTop16dp,
        )

    }

    override val logTag: String
        get() = "STATEMENT_TYPE_BOTTOM_SHEET"

}
