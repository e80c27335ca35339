/*
 * Carries a phone-plus-code authentication request with optional device data, as an immutable
 * value compared and hashed over all three fields.
 */
package auth;

import app.phone.PhoneNumber;
import kotlin.jvm.internal.Intrinsics;

public final class AuthByPhoneRequest {
    public final PhoneNumber phone;
    public final String code;
    public final DeviceInfo pushTokenData;

    /**
     * phone and code must be non-null; pushTokenData may be null.
     */
    public AuthByPhoneRequest(PhoneNumber phone, String code, DeviceInfo pushTokenData) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(code, "code");
        this.phone = phone;
        this.code = code;
        this.pushTokenData = pushTokenData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthByPhoneRequest)) {
            return false;
        }
        AuthByPhoneRequest authByPhoneRequest = (AuthByPhoneRequest) other;
        // The comparison handles null on either side, so two requests with a null pushTokenData
        // are equal when phone and code match.
        if (!Intrinsics.areEqual(this.phone, authByPhoneRequest.phone) || !Intrinsics.areEqual(this.code, authByPhoneRequest.code) || !Intrinsics.areEqual(this.pushTokenData, authByPhoneRequest.pushTokenData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // phone and code combine by the usual multiply-by-31 fold. pushTokenData then adds its
        // hash, or 0 when null, so in that case the hash depends only on phone and code.
        int result = (this.phone.hashCode() * 31 + this.code.hashCode()) * 31;
        return (this.pushTokenData == null ? 0 : this.pushTokenData.hashCode()) + result;
    }

    @Override
    public String toString() {
        return "AuthByPhoneRequest(phone=" + this.phone + ", code=" + this.code + ", pushTokenData=" + this.pushTokenData + ")";
    }
}
