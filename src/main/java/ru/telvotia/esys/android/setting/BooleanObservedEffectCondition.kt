package ru.telvotia.esys.android.setting

/**
 * True while the state asks for the biometric prompt; read afresh on each call.
 */
class BooleanObservedEffectCondition(private val viewModel: SettingViewModel) : () -> Boolean {

    override fun invoke(): Boolean = viewModel.state.value.isAuthByBiometricInProgress
}
