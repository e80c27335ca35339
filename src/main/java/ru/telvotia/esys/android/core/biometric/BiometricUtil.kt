/*
 * Helpers that open the system security settings screen and report whether the device can
 * authenticate now with the authenticator set the comment below names.
 */
package ru.telvotia.esys.android.core.biometric

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.biometric.BiometricManager as r_2
import androidx.core.content.ContextCompat as h_2

object BiometricUtil {
    /**
     * Starts the settings intent from the given context with no options bundle.
     */
    fun launchBiometricSettings(context: Context) {
        h_2.startActivity(
            context,
            Intent(Settings.ACTION_SECURITY_SETTINGS),
            null
        )
    }

    // 15: strong biometric authenticators, 0: success
    fun isBiometricReady(context: Context): Boolean =
        r_2.from(context)
            .canAuthenticate(15) == 0
}
