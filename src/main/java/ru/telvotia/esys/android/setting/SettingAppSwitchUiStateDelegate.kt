/*
 * Ties an app switch to fingerprint login: the checked value is read from one view model, and
 * writes go to the other; loading is always false.
 */
package ru.telvotia.esys.android.setting

import ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState.AppSwitchUiStateDelegate

class SettingAppSwitchUiStateDelegate(
        private val stateViewModel: SettingViewModel,
        private val actionViewModel: SettingViewModel,
) : AppSwitchUiStateDelegate {

    override val loading: Boolean
        get() = false

    override var checked: Boolean
        get() = stateViewModel.state.value.isAuthByFingerprintEnabled
        set(value) = actionViewModel.onTurnAllowFingerprint()
}
