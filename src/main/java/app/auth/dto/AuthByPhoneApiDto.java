/*
 * Request record pairing a phone number value, a code string and a device push-token value. It is
 * built either by AuthByPhoneApiDtoSerializer through the mask-checked constructor or directly by
 * callers through the three-argument one. equals, hashCode and toString cover phone, code and
 * device in that order.
 */
package app.auth.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import phonenumber.dto.PhoneNumberApiDto;

@Serializable
public final class AuthByPhoneApiDto {

    public static final AuthByPhoneApiDtoCompanion Companion = new AuthByPhoneApiDtoCompanion();

    public final PhoneNumberApiDto phone;
    public final String code;
    public final PushTokenDataApiDto device;

    /**
     * Deserializer path: bits 1, 2 and 4 mark phone, code and device. All three are required, so
     * seen & 7 must equal 7; a payload without device gives 3 and MissingFieldException is thrown.
     */
    public AuthByPhoneApiDto(int seen, PhoneNumberApiDto phone, String code, PushTokenDataApiDto device) {
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, AuthByPhoneApiDtoSerializer.instance.getDescriptor());
            throw null;
        } else {
            this.phone = phone;
            this.code = code;
            this.device = device;
        }
    }

    /**
     * Direct path: only code is checked for null, so phone and device may be null, which equals
     * and hashCode both tolerate.
     */
    public AuthByPhoneApiDto(PhoneNumberApiDto phone, String code, PushTokenDataApiDto device) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.phone = phone;
        this.code = code;
        this.device = device;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthByPhoneApiDto)) {
            return false;
        } else {
            AuthByPhoneApiDto dto = (AuthByPhoneApiDto)other;
            if (!Intrinsics.areEqual(this.phone, dto.phone)) {
                return false;
            } else if (!Intrinsics.areEqual(this.code, dto.code)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.device, dto.device);
            }
        }
    }

    public final int hashCode() {
        // A null phone or device contributes 0; for example phone null, code "1" and device null
        // give ((0 * 31) + 49) * 31 + 0 = 1519.
        var result = this.phone == null ? 0 : this.phone.hashCode();
        var deviceHash = 31;
        result *= 31;
        result = (result + this.code.hashCode()) * 31;
        deviceHash = this.device == null ? 0 : this.device.hashCode();
        return result + deviceHash;
    }

    public final String toString() {
        return "AuthByPhoneApiDto(phone=" + this.phone + ", code=" + this.code + ", device=" + this.device + ")";
    }
}
