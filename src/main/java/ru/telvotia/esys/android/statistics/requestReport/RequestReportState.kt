/*
 * Holds the report request's UI state, which starts as not requested.
 */
package ru.telvotia.esys.android.statistics.requestReport

import ru.telvotia.esys.android.common.entity.wrapper.UiState

data class RequestReportState(
    val state: UiState<Unit> = UiState.NotRequested(),
)
