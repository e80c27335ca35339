/*
 * Credentials record holding login and password strings, a device push-token value and a phone
 * number that may be null. The mask-checked constructor serves AuthCredentialsApiDtoSerializer,
 * and the four-argument constructor serves callers and null-checks only the two strings. toString,
 * hashCode and equals all use the four fields in the order login, password, device, phone.
 */
package app.auth.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import phonenumber.dto.PhoneNumberApiDto;

// REST - модель данных (учетные данные)
@Serializable
public final class AuthCredentialsApiDto {
    public static final AuthCredentialsApiDtoCompanion Companion = new AuthCredentialsApiDtoCompanion();

    public final String login;
    public final String password;
    public final PushTokenDataApiDto device;
    public final PhoneNumberApiDto phone;

    /**
     * Bits 1, 2, 4 and 8 stand for login, password, device and phone. All four must have been
     * seen, including phone when its value was an explicit null, so seen & 15 must equal 15.
     */
    public AuthCredentialsApiDto(int seen, String login, String password, PushTokenDataApiDto device, PhoneNumberApiDto phone) {
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, AuthCredentialsApiDtoSerializer.instance.getDescriptor());
            throw null;
        } else {
            this.login = login;
            this.password = password;
            this.device = device;
            this.phone = phone;
        }
    }

    /**
     * device and phone are not checked and may be null; hashCode and equals accept that.
     */
    public AuthCredentialsApiDto(String login, String password, PushTokenDataApiDto device, PhoneNumberApiDto phone) {
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(password, "password");
        this.login = login;
        this.password = password;
        this.device = device;
        this.phone = phone;
    }

    public final String toString() {
        return "AuthCredentialsApiDto(login=" + this.login + ", password=" + this.password + ", device=" + this.device + ", phone=" + this.phone + ")";
    }

    public final int hashCode() {
        // 31-multiplier chain in which a null device or phone adds 0; for example login "a",
        // password "b" and both objects null give ((97 * 31 + 98) * 31 + 0) * 31 + 0 = 2983905.
        int result = this.login.hashCode() * 31;
        int withPassword = (result + this.password.hashCode()) * 31;
        int withDevice = ((this.device == null ? 0 : this.device.hashCode()) + withPassword) * 31;
        PhoneNumberApiDto phone = this.phone;
        return withDevice + (phone == null ? 0 : phone.hashCode());
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AuthCredentialsApiDto)) {
            return false;
        } else {
            AuthCredentialsApiDto other = (AuthCredentialsApiDto)object;
            // Fields are compared in the same order hashCode uses, with null-tolerant equality.
            if (!Intrinsics.areEqual(this.login, other.login)) {
                return false;
            } else if (!Intrinsics.areEqual(this.password, other.password)) {
                return false;
            } else if (!Intrinsics.areEqual(this.device, other.device)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.phone, other.phone);
            }
        }
    }
}
