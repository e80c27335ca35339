/*
 * A bottom sheet offering every RecalculationService entry as a single choice, preselecting
 * currentService, which may be null so that nothing starts selected. Picking an item in the
 * spinner goes through the delegate's setter into two remembered states; the confirm button then
 * sends selectedType.value under resultId and dismisses this sheet by its id. If nothing is
 * picked, the initial currentService, possibly null, is what gets sent.
 */
package ru.telvotia.esys.android.create.statement

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.id.LocalIdResultSender
import ru.telvotia.esys.android.core.content.common.spinner.SpinnerList
import ru.telvotia.esys.android.core.content.common.spinner.SpinnerListDelegate

import app.statement.RecalculationService

class RecalculationServiceBottomSheet(
    override val id: Int,
    private val resultId: Int,
    private val currentService: RecalculationService?
) : BaseBottomSheet() {

    override val logTag = "RECALCULATION_SERVICE_BOTTOM_SHEET"

    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()
        BottomSheetTitle(text = stringResource(R.string.recalculation_service))
        val bottomSheetManager = LocalBottomSheetManager.current
        val resultSender = LocalIdResultSender.current
        // selectedType and selected start equal and are only ever set together in the setter
        // below; selected drives the spinner's highlight, while selectedType is what the button
        // sends.
        val selectedType = remember { mutableStateOf(currentService) }
        val selected = remember { mutableStateOf(currentService) }
        SpinnerList(
            delegate = remember(selected) {
                object : SpinnerListDelegate<Any?> {

                    override var selected: Any? get() = selected.value

                    set(item) {
                        // The cast relies on the spinner only handing back items from
                        // RecalculationService.entries.
                        val service = (item as RecalculationService)
                        selectedType.value = service
                        selected.value = service
                    }
                }
            },
            list = RecalculationService.entries,
            modifier = AppModifiers.ignoreHorizontalPadding
        ) { service ->
            BasicText(
                text = StatementUtils.getRecalculationName(service as RecalculationService),
                style = AppTypography.medium16,
                color = AppColors.onSurface
            )
        }

        val okText = stringResource(R.string.confirm)
        RoundedButton(
            text = okText,
            delegate = remember(selectedType, resultSender, bottomSheetManager) {
                object : RoundedButtonDelegate {

                    override val loading = false

                    override val enabled = true

                    override val clickable = true

                    override fun onClick() {
                        resultSender.sendResult(
                            resultId,
                            selectedType.value
                        )
                        // The sheet is dismissed by its own id only after the result is sent.
                        bottomSheetManager.dismissBottomSheet(id)
                    }
                }
            },
            modifier = AppModifiers.paddingTop16dp
        )
    }
}
