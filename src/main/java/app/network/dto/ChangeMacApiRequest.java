/*
 * Carries four required strings, login, ip, city and mac, as a serializable request. Code builds
 * it through the checking four-argument constructor. ChangeMacApiRequestSerializer builds it
 * through the mask constructor after decoding, and Companion.serializer() hands out that
 * serializer. equals, hashCode and toString all cover the four fields.
 */
package app.network.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class ChangeMacApiRequest {

    /**
     * Static access point through which callers obtain the serializer.
     */
    public static final ChangeMacApiRequestCompanion Companion = new ChangeMacApiRequestCompanion();

    public final String city;

    public final String ip;

    public final String login;

    public final String mac;

    /**
     * The parameter order login, ip, city, mac differs from the field declaration order. Each null
     * argument throws a NullPointerException.
     */
    public ChangeMacApiRequest(String login, String ip, String city, String mac) {
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(mac, "mac");
        this.login = login;
        this.ip = ip;
        this.city = city;
        this.mac = mac;
    }

    // used by the serializer; all four elements are required
    public ChangeMacApiRequest(int seen, String login, String ip, String city, String mac) {
        // Bit i of seen marks element i as decoded, so 15 means all four arrived. For example, a
        // body without mac yields seen 7, and since 7 & 15 is 7 rather than 15, a
        // MissingFieldException is thrown.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, ChangeMacApiRequestSerializer.INSTANCE.getDescriptor());
        }
        this.login = login;
        this.ip = ip;
        this.city = city;
        this.mac = mac;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeMacApiRequest)) {
            return false;
        }
        ChangeMacApiRequest changeMacApiRequest = (ChangeMacApiRequest) other;
        if (!Intrinsics.areEqual(this.login, changeMacApiRequest.login)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ip, changeMacApiRequest.ip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, changeMacApiRequest.city)) {
            return false;
        }
        return Intrinsics.areEqual(this.mac, changeMacApiRequest.mac);
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based fold over the four fields, in the order equals checks them.
        return (((((this.login.hashCode() * 31) + this.ip.hashCode()) * 31) + this.city.hashCode()) * 31) + this.mac.hashCode();
    }

    @Override
    public String toString() {
        return "ChangeMacApiRequest(login=" + this.login + ", ip=" + this.ip + ", city=" + this.city + ", mac=" + this.mac + ")";
    }
}
