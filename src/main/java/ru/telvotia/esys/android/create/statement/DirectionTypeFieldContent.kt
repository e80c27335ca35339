/*
 * Renders the direction-type field of the statement form as a navigate field. Its value is the
 * view model's current direction type, and its error flag follows the State passed in. Tapping the
 * field opens a request-direction bottom sheet through the bottom sheet manager, seeded with the
 * current direction type. The chosen value is displayed as text through StatementUtils' name
 * lookup.
 */
package ru.telvotia.esys.android.create.statement

import androidx.compose.foundation.text.BasicText as Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.statement.DirectionType
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager
import ru.telvotia.esys.android.common.field.navigate.NavigateField
import ru.telvotia.esys.android.common.field.navigate.NavigateFieldDelegate

internal class DirectionTypeFieldContent(
    private val viewModel: CreateStatementScreenViewModel,
    private val bottomSheetManager: BottomSheetManager,
    private val statementSendingBottomSheetId: Int,
    private val directionId: Int,
    private val directionTypeError: State<Boolean>
) {

    @Composable
    operator fun invoke() {
        // Keyed on viewModel only, so the same delegate is kept across recompositions. Error and
        // value are getters, so each read still sees fresh state rather than a snapshot taken when
        // the delegate was created.
        val delegate = remember(viewModel) {
            object : NavigateFieldDelegate<Any> {
                override val enabled: Boolean = true
                override val clickable: Boolean = true
                override val error: Boolean get() = directionTypeError.value
                override val focused: Boolean get() = false
                override val value: Any?
                    get() = getDirectionType2(viewModel)

                /**
                 * The sheet gets statementSendingBottomSheetId and directionId together with the
                 * current selection, which is null when no direction type has been chosen yet.
                 */
                override fun onClick() {
                    bottomSheetManager.createBottomSheet(
                        RequestDirectionBottomSheet(
                            statementSendingBottomSheetId, directionId, viewModel.state.value.directionType
                        )
                    )
                }
            }
        }

        NavigateField(
            hint = stringResource(R.string.request_sending),
            delegate = delegate,
            modifier = AppModifiers.paddingTop12dp,
            painterId = R.drawable.ic_expand_more,
        ) {
            // The value handed to this lambda must be a DirectionType, since the cast throws on
            // anything else.
            Text(
                text = StatementUtils.getRequestSendingName(it as DirectionType),
                style = AppTypography.regular16,
                color = AppColors.onSurface
            )
        }
    }

    companion object {
        /**
         * run only returns its block's result, so this reads the state's directionType, which is
         * null before any choice.
         */
        private fun getDirectionType2(model: CreateStatementScreenViewModel): DirectionType? {
            return run { model.state.value.directionType }
        }
    }

}
