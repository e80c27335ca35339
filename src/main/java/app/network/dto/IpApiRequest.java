/*
 * Holds a serializable request made of an ip, a login and a numeric connection id. The
 * three-argument constructor null-checks the strings for direct use. IpApiRequestSerializer builds
 * instances through the mask constructor, and Companion.serializer() returns that serializer.
 */
package app.network.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class IpApiRequest {

    public static final IpApiRequestCompanion Companion = new IpApiRequestCompanion();
    public final long connectionId;

    public final String ip;

    public final String login;

    public IpApiRequest(String ip, String login, long connectionId) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(login, "login");
        this.ip = ip;
        this.login = login;
        this.connectionId = connectionId;
    }

    // used by the serializer; all three elements are required
    public IpApiRequest(int seen, long connectionId, String ip, String login) {
        // Bits 1, 2 and 4 stand for ip, login and connection id. For example, a body with only ip
        // and login gives seen 3, and since 3 & 7 is not 7, a MissingFieldException is thrown.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, IpApiRequestSerializer.INSTANCE.getDescriptor());
        }
        this.ip = ip;
        this.login = login;
        this.connectionId = connectionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IpApiRequest)) {
            return false;
        }
        IpApiRequest ipApiRequest = (IpApiRequest) other;
        if (!Intrinsics.areEqual(this.ip, ipApiRequest.ip)) {
            return false;
        }
        // The strings are compared null-safely and connectionId as a primitive long.
        return Intrinsics.areEqual(this.login, ipApiRequest.login) && this.connectionId == ipApiRequest.connectionId;
    }

    @Override
    public int hashCode() {
        return (((this.ip.hashCode() * 31) + this.login.hashCode()) * 31) + Long.hashCode(this.connectionId);
    }

    @Override
    public String toString() {
        return "IpApiRequest(ip=" + this.ip + ", login=" + this.login + ", connectionId=" + this.connectionId + ")";
    }
}
