/*
 * Turns a biometric prompt result code into a SettingViewModel call, showing a short toast with
 * the activity as context for every code but success. Code 0 calls onBiometricSuccess. Code 4
 * shows the lockout message and any other code shows the generic biometric error, and both of
 * these paths then call onBiometricLockout.
 */
package ru.telvotia.esys.android.setting

import android.widget.Toast
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.core.BaseActivity

internal class BiometricResultHandler(
    private val viewModel: SettingViewModel,
    private val activity: BaseActivity,
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        when (code) {
            0 -> viewModel.onBiometricSuccess()
            4 -> {
                Toast
                    .makeText(
                        activity,
                        R.string.error_biometric_lockout,
                        Toast.LENGTH_SHORT
                    )
                    .show()
                viewModel.onBiometricLockout()
            }
            else -> {
                Toast
                    .makeText(
                        activity,
                        R.string.error_biometric,
                        Toast.LENGTH_SHORT
                    )
                    .show()
                viewModel.onBiometricLockout()
            }
        }
    }
}
