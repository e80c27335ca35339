/*
 * Backs the recalculation navigate field. Value and error come from the supplied lambdas on every
 * access. A click opens the recalculation-service bottom sheet through the bottom sheet manager.
 */
package ru.telvotia.esys.android.create.statement

import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager
import ru.telvotia.esys.android.common.field.navigate.NavigateFieldDelegate

internal class RecalculationFieldDelegate(
    private val valueProvider: () -> Any?,
    private val errorProvider: () -> Boolean,
    private val bottomSheetManager: BottomSheetManager,
    private val recalculationBottomSheetId: Int,
    private val recalculationId: Int,
    private val viewModel: CreateStatementScreenViewModel,
) : NavigateFieldDelegate<Any> {

    override val enabled: Boolean get() = true
    override val clickable: Boolean get() = true
    override val error: Boolean get() = errorProvider()
    override val focused: Boolean get() = false

    override val value: Any?
        get() = valueProvider()

    override fun onClick() {
        // The sheet uses recalculationBottomSheetId as its own id and recalculationId as the
        // result id. It receives the view model's current recalculation as the preselected
        // service.
        bottomSheetManager.createBottomSheet(
            RecalculationServiceBottomSheet(
                id = recalculationBottomSheetId,
                resultId = recalculationId,
                currentService = viewModel.state.value.recalculation,
            )
        )
    }
}
