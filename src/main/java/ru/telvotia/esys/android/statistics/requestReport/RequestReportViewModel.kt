/*
 * Provides the view model for a report request, built on a UDF base that holds a UiState with no
 * payload.
 */
package ru.telvotia.esys.android.statistics.requestReport

import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData

class RequestReportViewModel(
    data: UdfViewModelData<UiState<Unit>>
) : UdfViewModel<UiState<Unit>>(
    data
) {

    fun sendReportRequest() {
    }

    companion object {
        /**
         * Event type id that can be passed as the trigger type to TriggerEventFilterFlow.
         */
        const val EVENT_EMAIL_ERROR: Int = 0
    }
}
