/*
 * Immutable screen state. The screen watches allowFingerprint to open the dialog, and the view
 * model sets the other two fields.
 */
package ru.telvotia.esys.android.auth.fingerprint

import ru.telvotia.esys.android.common.entity.wrapper.UiState

data class AuthFingerprintState(
    val allowFingerprint: Boolean = false,
    val isFingerprintAvailable: Boolean = false,
    val fingerprintState: UiState<Unit> = UiState.NotRequested()
)
