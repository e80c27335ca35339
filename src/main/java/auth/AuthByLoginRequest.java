/*
 * Carries a login-and-password authentication request with optional device data and an optional
 * phone number, as an immutable value with field-by-field equality and hashing.
 */
package auth;

import app.phone.PhoneNumber;
import kotlin.jvm.internal.Intrinsics;

public final class AuthByLoginRequest {
    public final String login;
    public final String password;
    public final DeviceInfo pushTokenData;
    public final PhoneNumber phone;

    /**
     * Only login and password are null-checked. pushTokenData and phone may be null, and equals,
     * hashCode and toString all accept that.
     */
    public AuthByLoginRequest(String login, String password, DeviceInfo pushTokenData, PhoneNumber phone) {
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(password, "password");
        this.login = login;
        this.password = password;
        this.pushTokenData = pushTokenData;
        this.phone = phone;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthByLoginRequest)) {
            return false;
        }
        AuthByLoginRequest authByLoginRequest = (AuthByLoginRequest) other;
        // Intrinsics.areEqual handles null on either side, so two requests with null pushTokenData
        // and phone compare equal when login and password match.
        if (!Intrinsics.areEqual(this.login, authByLoginRequest.login) || !Intrinsics.areEqual(this.password, authByLoginRequest.password) || !Intrinsics.areEqual(this.pushTokenData, authByLoginRequest.pushTokenData) || !Intrinsics.areEqual(this.phone, authByLoginRequest.phone)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds login, password, pushTokenData and phone in the same order equals checks
        // them. A null pushTokenData or phone adds 0.
        int result = (this.login.hashCode() * 31 + this.password.hashCode()) * 31;
        // With both optional fields null the result is ((login*31 + password)*31)*31, so requests
        // that differ only in whether those fields are set can still collide.
        return (((this.pushTokenData == null ? 0 : this.pushTokenData.hashCode()) + result) * 31) + (this.phone == null ? 0 : this.phone.hashCode());
    }

    @Override
    public String toString() {
        return "AuthByLoginRequest(login=" + this.login + ", password=" + this.password + ", pushTokenData=" + this.pushTokenData + ", phone=" + this.phone + ")";
    }
}
