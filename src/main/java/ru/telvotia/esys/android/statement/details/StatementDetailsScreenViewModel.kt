/*
 * Statement details view model that only sets the UdfViewModel state type.
 */
package ru.telvotia.esys.android.statement.details

import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData

class StatementDetailsScreenViewModel(data: UdfViewModelData<StatementDetailsState>) :
    UdfViewModel<StatementDetailsState>(data) {
}
