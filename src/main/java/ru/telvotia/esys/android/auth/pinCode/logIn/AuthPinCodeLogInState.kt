/*
 * Login screen state: status of the auth-data request, whether biometrics are enabled in secured
 * storage (read at construction), and whether a prompt is requested.
 */
package ru.telvotia.esys.android.auth.pinCode.logIn

import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.core.Deps

data class AuthPinCodeLogInState(
    val getAuthDataState: UiState<Unit> = UiState.NotRequested(),
    val fingerprintEnabled: Boolean = Deps.securedStorage.isBiometricEnabled(),
    val fingerprintTurnOn: Boolean = false
)
