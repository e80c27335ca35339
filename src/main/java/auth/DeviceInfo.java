/*
 * Describes a push-notification device: an optional token, plus an operating system and services
 * type that the constructor always sets to ANDROID and GMS. Equality and hashing cover all three
 * fields, and the two enum fields are compared by reference.
 */
package auth;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo {
    public final String token;
    public final OperatingSystem currentOperatingSystem;
    public final ServicesType currentServicesType;

    /**
     * Only the token comes from the caller. The two null checks test the constants assigned just
     * above, so they cannot fail.
     */
    public DeviceInfo(String token) {
        OperatingSystem currentOperatingSystem = OperatingSystem.ANDROID;
        ServicesType currentServicesType = ServicesType.GMS;
        Intrinsics.checkNotNullParameter(currentOperatingSystem, "currentOperatingSystem");
        Intrinsics.checkNotNullParameter(currentServicesType, "currentServicesType");
        this.token = token;
        this.currentOperatingSystem = currentOperatingSystem;
        this.currentServicesType = currentServicesType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo deviceInfo = (DeviceInfo) other;
        // The token is compared by content and may be null on either side; the enums use !=
        // because each constant is a single instance.
        if (!Intrinsics.areEqual(this.token, deviceInfo.token) || this.currentOperatingSystem != deviceInfo.currentOperatingSystem || this.currentServicesType != deviceInfo.currentServicesType) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null token contributes 0 before the first multiply by 31.
        return ((((this.token == null ? 0 : this.token.hashCode()) * 31) + this.currentOperatingSystem.hashCode()) * 31) + this.currentServicesType.hashCode();
    }

    @Override
    public String toString() {
        return "PushTokenData(token=" + this.token + ", currentOperatingSystem=" + this.currentOperatingSystem + ", currentServicesType=" + this.currentServicesType + ")";
    }
}
