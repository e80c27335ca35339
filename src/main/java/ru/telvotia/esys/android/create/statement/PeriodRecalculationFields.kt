/*
 * Lays out the period and recalculation inputs: the start and end date fields share one row, and
 * the recalculation field sits below them. Each field gets a delegate that reads its value and its
 * error flag through lambdas over the view model state and the caller's MutableState objects, so
 * the field sees current values when it reads them. Both date delegates get the same
 * datePickerResultId. The recalculation delegate instead gets the bottom sheet manager and its own
 * two ids. The caller owns both error flags, and the code here writes only the recalculation flag,
 * and only to false.
 */
package ru.telvotia.esys.android.create.statement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager
import ru.telvotia.esys.android.common.field.navigate.NavigateTextField
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.common.app.AppDateTimeFormats
import app.statement.RecalculationService
import ru.telvotia.esys.android.create.statement.PeriodStartFieldDelegate as NavigateStartDelegate
import ru.telvotia.esys.android.create.statement.PeriodEndFieldDelegate as NavigateEndDelegate
import ru.telvotia.esys.android.create.statement.RecalculationFieldDelegate as RecalcDelegate

/**
 * Period start and end fields in a row, followed by the recalculation service field.
 */
@Composable
internal fun PeriodRecalculationFields(
    viewModel: CreateStatementScreenViewModel,
    navController: NavController,
    datePickerResultId: Int,
    periodErrorState: MutableState<Boolean>,
    bottomSheetManager: BottomSheetManager,
    recalculationBottomSheetId: Int,
    recalculationId: Int,
    recalculationErrorState: MutableState<Boolean>
) {
    Column {
        Row(
            modifier = AppModifiers.maxWidth
                .then(AppModifiers.paddingTop12dp)
        ) {
            // The key array is a new instance on every recomposition, so the delegate is rebuilt each time
            val startDelegate = remember(arrayOf<Any?>(viewModel)) {
                // The date is read inside the lambda, not captured, so the delegate returns the
                // current period start each time and not the value from when it was created.
                NavigateStartDelegate(
                    { viewModel.state.value.period?.startDate },
                    { periodErrorState.value },
                    navController,
                    viewModel,
                    datePickerResultId
                )
            }
            // The formatter casts the value to Long, so a value of any other type throws
            // ClassCastException. Weight 1 plus the d12dp end padding gives this field half the
            // row and leaves the gap between the two dates.
            NavigateTextField(
                stringResource(R.string.start_period),
                startDelegate,
                { AppDateTimeFormats.dateFormat.format(it as Long) },
                Modifier
                    .weight(1f, fill = true)
                    .padding(end = AppDimens.d12dp)
            )

            val endDelegate = remember(arrayOf<Any?>(viewModel)) {
                NavigateEndDelegate(
                    { viewModel.state.value.period?.endDate },
                    { periodErrorState.value },
                    navController,
                    viewModel,
                    datePickerResultId
                )
            }
            // There is no padding here, so the start field's end padding is the only gap. Weight 1
            // takes the other half of the row.
            NavigateTextField(
                stringResource(R.string.end_period),
                endDelegate,
                { AppDateTimeFormats.dateFormat.format(it as Long) },
                Modifier.weight(1f, fill = true)
            )
        }

        // A change of the recalculation value clears the recalculation error
        LaunchedEffect(viewModel.state.value.recalculation) {
            // The effect also runs on first composition, so the flag is set to false whenever this
            // composable enters the composition, not only after a change.
            recalculationErrorState.value = false
        }
        val recalculationDelegate = remember(arrayOf<Any?>(viewModel)) {
            RecalcDelegate(
                {
                    viewModel.state.value.recalculation
                },
                { recalculationErrorState.value },
                bottomSheetManager,
                recalculationBottomSheetId,
                recalculationId,
                viewModel
            )
        }
        // The display lambda casts the value to RecalculationService before asking StatementUtils
        // for its name, so the delegate must supply that type.
        NavigateTextField(
            stringResource(R.string.recalculation_service),
            recalculationDelegate,
            { StatementUtils.getRecalculationName(it as RecalculationService) },
            AppModifiers.paddingTop12dp
        )
    }
}
