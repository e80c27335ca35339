/*
 * Two two-argument callbacks share one class, both carrying a captured PhoneNumber and an int. Id
 * 0 calls the login-password screen content function and every other id calls the SMS code screen
 * one. Each target receives the phone number, the stored int, the call's Composer and the unboxed
 * int.
 */
package ru.telvotia.esys.android.auth.loginPassword;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.phone.PhoneNumber;

import ru.telvotia.esys.android.auth.smsCode.AuthSmsCodeScreenKt;

public final class LoginPasswordComposeLambda implements Function2 {

    // Selects which target invoke() calls.
    public final int id;

    /**
     * Passed as-is to whichever target the id selects.
     */
    public final PhoneNumber phoneNumber;

    public final int changed;

    /**
     * Parameter order is changed, id, phoneNumber, so the two ints must not be swapped.
     */
    public LoginPasswordComposeLambda(int changed, int id, PhoneNumber phoneNumber) {
        this.id = id;
        this.phoneNumber = phoneNumber;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        int changed = this.changed;
        PhoneNumber phoneNumber = this.phoneNumber;
        Composer composer = (Composer) obj;
        // Unboxing happens here, before the switch. A null second argument therefore throws
        // NullPointerException for either id, and a non-Integer throws ClassCastException.
        int intValue = (Integer) obj2;
        switch (id) {
            case 0:
                return AuthLoginPasswordScreenKt.recomposeScreenContent(phoneNumber, changed, composer, intValue);
            // Reached for every id except 0, including negative ones.
            default:
                return AuthSmsCodeScreenKt.invokeScreenContent(phoneNumber, changed, composer, intValue);
        }
    }
}
