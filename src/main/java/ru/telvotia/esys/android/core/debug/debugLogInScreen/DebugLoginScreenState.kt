/*
 * Holds the debug login screen's two separate request states, login and auth data, both starting
 * as not requested.
 */
package ru.telvotia.esys.android.core.debug.debugLogInScreen

import ru.telvotia.esys.android.common.entity.wrapper.UiState

data class DebugLoginScreenState(
    val loginState: UiState<Unit> = UiState.NotRequested(),
    val authDataState: UiState<Unit> = UiState.NotRequested()
)
