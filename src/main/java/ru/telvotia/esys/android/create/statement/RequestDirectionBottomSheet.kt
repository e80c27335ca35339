/*
 * Shows a bottom sheet where the user picks a request direction from every RequestDirection entry,
 * starting from the direction passed in, and hands the pick back by result id. Content draws the
 * sheet header and title, keeps the pick in remembered Compose state, and lets a SpinnerList read
 * and change that state through a delegate. The confirm button sends the held value with resultId
 * through the local id result sender, then dismisses this sheet by its own id. The shown code
 * sends nothing until confirm is pressed.
 */
package ru.telvotia.esys.android.create.statement

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.statement.DirectionType as RequestDirection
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

class RequestDirectionBottomSheet(
    override val id: Int,
    private val resultId: Int,
    private val currentDirection: RequestDirection?,
) : BaseBottomSheet() {

    @Composable
    override fun ColumnScope.Content() {
        BottomSheetTop()

        BottomSheetTitle(text = stringResource(R.string.request_sending))

        val bottomSheetManager = localBottomSheetManager.current
        val idResultSender = localIdResultSender.current

        // Both holders start at currentDirection and are remembered without keys, so a new
        // currentDirection after the first composition is ignored. The setter below writes both,
        // so they stay equal: selectedState drives the spinner and selectedSending is what confirm
        // sends.
        val selectedSending = remember { mutableStateOf(currentDirection) }
        val selectedState = remember { mutableStateOf(currentDirection) }
        // Keyed on a remembered holder, so the delegate is built once and is not rebuilt on each
        // recomposition.
        val spinnerDelegate = remember(selectedState) {
            object : SpinnerListDelegate<Any?> {
                override var selected: Any?
                    get() = selectedState.value
                    set(value) {
                        // The spinner only offers RequestDirection.entries, so the cast holds; a
                        // null or foreign value would make it throw.
                        selectedSending.value = value as RequestDirection
                        selectedState.value = value
                    }
            }
        }

        SpinnerList(
            delegate = spinnerDelegate,
            list = RequestDirection.entries,
            modifier = AppModifiers.ignoreHorizontalPadding,
        ) {
            // Each row gets its label from StatementUtils, so labels match those shown elsewhere
            // for the same direction.
            BasicText(
                text = StatementUtils.getRequestSendingName(direction = it as RequestDirection),
                style = AppTypography.medium16,
                color = AppColors.onSurface
            )
        }

        RoundedButton(
            text = stringResource(R.string.confirm),
            delegate = remember(selectedSending, idResultSender, bottomSheetManager) {
                object : RoundedButtonDelegate {
                    override val clickable = true
                    override val enabled = true
                    override val loading = false
                    override fun onClick() {
                        // If currentDirection was null and nothing was picked, null is sent. The
                        // result is sent before the sheet is dismissed.
                        idResultSender.sendResult(resultId, selectedSending.value)
                        bottomSheetManager.dismissBottomSheet(id)
                    }
                }
            },
            modifier = AppModifiers.paddingTop16dp,
        )

    }

    override val logTag: String
        get() = "REQUEST_DIRECTION_BOTTOM_SHEET"

}
