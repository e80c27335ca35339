/*
 * Runs one biometric prompt and returns its outcome to the caller as an activity result.
 * createIntent sets a mode flag that onCreate reads into isAuth. showBiometricPrompt then asks
 * Deps.securedStorage for a crypto object: a decryption one in auth mode, an encryption one in
 * registration mode. It starts the prompt with that object. The shared callback passes the
 * authenticated result back to securedStorage to check or register, and maps errors to the RESULT_
 * codes. Its success and error paths end in sendResult, which sets the result and finishes the
 * activity.
 */
package ru.telvotia.esys.android.core.biometric

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.biometric.BiometricPrompt as c_2
import androidx.biometric.BiometricPrompt.AuthenticationCallback as s_2
import androidx.biometric.BiometricPrompt.AuthenticationResult as t_2
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.core.content.ContextCompat as h_2
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.core.Deps

class BiometricActivity : FragmentActivity() {
    /**
     * Callback shared by the prompt and createEncryptionCryptoObject; it runs on the main-thread
     * executor given to the prompt.
     */
    private val biometricCallBack = object : s_2() {
        override fun onAuthenticationSucceeded(result: t_2) {
            // isAuth picks the branch: true lets checkBiometric's Boolean choose success or
            // failure, false registers the result and always reports success.
            if (isAuth) {
                if (Deps.securedStorage.checkBiometric(result))
                    sendResult(result = RESULT_SUCCESS)
                else
                    sendResult(result = RESULT_FAILED)
            } else {
                Deps.securedStorage.registerBiometric(result)
                sendResult(result = RESULT_SUCCESS)
            }
        }

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // Example: code 9 sends RESULT_LOCKOUT (4) in the extra, and any code not listed falls
            // to RESULT_FAILED (1).
            when (errorCode) {
                // lockout, permanent lockout
                7,
                9 -> {
                    sendResult(result = RESULT_LOCKOUT)
                }

                // user canceled, negative button, no device credential
                10,
                13,
                14 -> {
                    sendResult(result = RESULT_CANCELED)
                }

                else -> {
                    sendResult(result = RESULT_FAILED)
                }
            }
        }

        // A single rejected attempt sends nothing and keeps the activity open; only success or an
        // error finish it.
        override fun onAuthenticationFailed() = Unit
    }

    /**
     * Chooses verify or register mode; it is set only in onCreate, from the intent extra.
     */
    private var isAuth: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras or a missing key give false, so an intent without the flag runs the
        // registration path.
        isAuth = intent.extras?.getBoolean(EXTRA_IS_AUTH) ?: false

        showBiometricPrompt()
    }

    /**
     * The outcome travels in EXTRA_RESULT while the result code is always RESULT_OK, so callers
     * must read the extra; setResult comes before finish so the result is delivered.
     */
    private fun sendResult(result: Int) {
        val intent = Intent().apply {
             putExtra(EXTRA_RESULT, result)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun showBiometricPrompt() {
        val title = getString(R.string.log_in)
        val subtitle = getString(R.string.enter_by_fingerprint)
        val description = getString(R.string.desc_touch_sensor)
        val negativeButtonText = getString(R.string.cancel)

        // These checks throw before the builder is reached if a string resource resolves to empty.
        if (TextUtils.isEmpty(title)) {
            throw IllegalArgumentException("Title must be set and non-empty.")
        }
        // the authenticator combination (none given) is validated by PromptInfo.Builder.build()
        if (TextUtils.isEmpty(negativeButtonText)) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
        }
        TextUtils.isEmpty(negativeButtonText)

        // title, subtitle, description, negative button text,
        // confirmation required, device credential not allowed, no explicit authenticators
        val info = PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setDescription(description)
            .setNegativeButtonText(negativeButtonText)
            .setConfirmationRequired(true)
            .build()

        // The main executor runs every callback on the UI thread, where setResult and finish are
        // called.
        val biometricPrompt = c_2(
            this,
            h_2.getMainExecutor(this),
            biometricCallBack
        )

        // In auth mode, with no decryption crypto object the prompt is skipped and
        // RESULT_FINGERPRINTS_OUTDATED (3) is returned at once.
        if (isAuth) {
            val cryptoObject = Deps.securedStorage.createDecryptionCryptoObject()
            if (cryptoObject != null) {
                biometricPrompt.authenticate(
                    info,
                    cryptoObject
                )
            } else sendResult(RESULT_FINGERPRINTS_OUTDATED)
        } else {
            // With no key the error callback has already sent the result, so no prompt is shown.
            val cryptoObject = Deps.securedStorage.createEncryptionCryptoObject(biometricCallBack)
            if (cryptoObject != null) {
                biometricPrompt.authenticate(
                    info,
                    cryptoObject
                )
            }
        }
    }

    /**
     * These result codes live only in EXTRA_RESULT and are separate from Activity result codes;
     * RESULT_SUCCESS is 0, the same value as Activity.RESULT_CANCELED, so they must not be
     * compared with resultCode.
     */
    companion object {
        private const val EXTRA_IS_AUTH = "ru.telvotia.erp.auth_biometric-is_auth"

        const val RESULT_SUCCESS = 0
        const val RESULT_FAILED = 1
        const val RESULT_CANCELED = 2
        const val RESULT_FINGERPRINTS_OUTDATED = 3
        const val RESULT_LOCKOUT = 4

        const val EXTRA_RESULT = "ru.telvotia.erp.auth_biometric-result"

        /**
         * isAuth true verifies and false registers; the caller gets the outcome back through the
         * activity result.
         */
        fun createIntent(context: Context, isAuth: Boolean): Intent = Intent(
            context,
            BiometricActivity::class.java
        ).putExtra(EXTRA_IS_AUTH, isAuth)
    }
}
