/*
 * Immutable request value that carries a connection id and a service id; its equality, hashing and
 * text are all built from both fields. Callers use the two-argument constructor. The serializer
 * uses the mask constructor, which checks that both elements were decoded.
 */
package zaltarex.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class ConnectZaltarexApiRequest {
    public static final ConnectZaltarexApiRequestCompanion Companion = new ConnectZaltarexApiRequestCompanion();

    public final long connectionId;

    public final long serviceId;

    public ConnectZaltarexApiRequest(long connectionId, long serviceId) {
        this.connectionId = connectionId;
        this.serviceId = serviceId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectZaltarexApiRequest)) {
            return false;
        }
        ConnectZaltarexApiRequest connectZaltarexApiRequest = (ConnectZaltarexApiRequest) other;
        return this.connectionId == connectZaltarexApiRequest.connectionId && this.serviceId == connectZaltarexApiRequest.serviceId;
    }

    @Override
    public final int hashCode() {
        // Field order matters here: ids 1 and 2 hash to 31*1+2 = 33, while ids 2 and 1 hash to
        // 31*2+1 = 63.
        return (Long.hashCode(this.connectionId) * 31) + Long.hashCode(this.serviceId);
    }

    @Override
    public final String toString() {
        return "ConnectZaltarexApiRequest(connectionId=" + this.connectionId + ", serviceId=" + this.serviceId + ")";
    }

    public ConnectZaltarexApiRequest(int seen1, long connectionId, long serviceId) {
        // Bit 0 marks connection_id as read and bit 1 marks service_id. Both are required, so a
        // mask of 1, 2 or 0 throws the library's missing-field exception before any field is set.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, ConnectZaltarexApiRequestSerializer.instance.getDescriptor());
        }
        this.connectionId = connectionId;
        this.serviceId = serviceId;
    }
}
