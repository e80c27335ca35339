/*
 * Supplies the behaviour of the period-end navigate field. Value and error are pulled from the
 * injected lambdas on every read, so the field reflects whatever state they close over. A click
 * opens the date picker, seeded from the view model's current period, and the picker reports its
 * pick under datePickerResultId.
 */
package ru.telvotia.esys.android.create.statement

import ru.telvotia.esys.android.common.field.navigate.NavigateFieldDelegate
import ru.telvotia.esys.android.core.navigation.NavController
import ru.telvotia.esys.android.date.picker.DatePickerScreen

internal class PeriodEndFieldDelegate(
    private val valueProvider: () -> Any?,
    private val errorProvider: () -> Boolean,
    private val navController: NavController,
    private val viewModel: CreateStatementScreenViewModel,
    private val datePickerResultId: Int,
) : NavigateFieldDelegate<Any> {

    override val enabled: Boolean get() = true
    override val clickable: Boolean get() = true
    override val error: Boolean get() = errorProvider()
    override val focused: Boolean get() = false

    override val value: Any?
        get() = valueProvider()

    override fun onClick() {
        // Both ends of the current period are passed, each null when no period is set yet, and no
        // date limits are applied.
        navController.navigate {
            DatePickerScreen(
                id = it,
                startDate = viewModel.state.value.period?.startDate,
                endDate = viewModel.state.value.period?.endDate,
                limitStartDate = null,
                limitEndDate = null,
                resultId = datePickerResultId,
            )
        }
    }

}
