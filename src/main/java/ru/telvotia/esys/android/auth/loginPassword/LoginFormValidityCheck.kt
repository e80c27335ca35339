/*
 * Reports whether the login form can be submitted by requiring both the login and password field
 * delegates to be valid.
 */
package ru.telvotia.esys.android.auth.loginPassword

import ru.telvotia.esys.android.common.field.delegate.CommonValidatedTextInputFieldDelegate
import ru.telvotia.esys.android.common.field.password.PasswordInputFieldDelegate

internal class LoginFormValidityCheck(
    private val loginDelegate: CommonValidatedTextInputFieldDelegate,
    private val passwordDelegate: PasswordInputFieldDelegate
) : () -> Boolean {
    override fun invoke(): Boolean {
        // The && short-circuits, so the password flag is not read when login is invalid.
        return loginDelegate.valid && passwordDelegate.valid
    }
}
