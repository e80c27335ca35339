/*
 * Turns the screen's three outcomes into state changes through the inherited udfReducer. Allowing
 * only sets allowFingerprint. Rejecting and succeeding both write the biometric choice to secured
 * storage and call logout on the auth-finished use case inside the reducer block, before returning
 * the copied state.
 */
package ru.telvotia.esys.android.auth.fingerprint

import app.auth.di.AuthDependencies
import ru.telvotia.esys.android.common.entity.wrapper.UiState
import ru.telvotia.esys.android.common.udf.UdfViewModel
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.Deps

class AuthFingerprintViewModel(data: UdfViewModelData<AuthFingerprintState>) : UdfViewModel<AuthFingerprintState>(data) {
    fun onAllowFingerprint() {
        udfReducer.produce {
            it.copy(allowFingerprint = true)
        }
    }

    /**
     * Called by both the Skip button and the lockout result.
     */
    fun onRejectFingerprint() {
        udfReducer.produce {
            Deps.securedStorage.setBiometricEnabled(false)
            AuthDependencies.authFinishedUseCase.logout()
            it.copy(isFingerprintAvailable = false)
        }
    }

    fun onSetFingerprintSuccess() {
        udfReducer.produce {
            Deps.securedStorage.setBiometricEnabled(true)
            AuthDependencies.authFinishedUseCase.logout()
            it.copy(fingerprintState = UiState.Success(Unit))
        }
    }
}
