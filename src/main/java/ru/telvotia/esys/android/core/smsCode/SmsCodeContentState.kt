/*
 * Pairs UI states for the SMS code and its timer; neither starts requested.
 */
package ru.telvotia.esys.android.core.smsCode

import ru.telvotia.esys.android.common.entity.wrapper.UiState

data class SmsCodeContentState(
    val smsCodeState: UiState<Unit> = UiState.NotRequested(),
    val smsTimerState: UiState<Unit> = UiState.NotRequested(),
)
