/*
 * Represents a network card record read from a serialized payload: id, connection id, ip, mac and
 * an optional service id. Its only constructor takes a bit mask from NetworkCardApiDtoSerializer,
 * so instances come from decoding. equals, hashCode and toString cover all five fields.
 */
package app.network.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class NetworkCardApiDto {

    public static final NetworkCardApiDtoCompanion Companion = new NetworkCardApiDtoCompanion();
    public final long connectionId;

    public final String ip;

    /**
     * Boxed so it can hold null. It is the record's one nullable field.
     */
    public final Long serviceId;
    public final long id;

    public final String mac;

    // used by the serializer; all five elements are required
    public NetworkCardApiDto(int seen, long id, long connectionId, String ip, String mac, Long serviceId) {
        // 31 combines bits 1, 2, 4, 8 and 16, one per element. service_id counts as required, so
        // its key must be present even when its value is null. A body lacking service_id gives
        // seen 15 and is rejected.
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, NetworkCardApiDtoSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.connectionId = connectionId;
        this.ip = ip;
        this.mac = mac;
        this.serviceId = serviceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkCardApiDto)) {
            return false;
        }
        NetworkCardApiDto networkCardApiDto = (NetworkCardApiDto) other;
        if (this.id != networkCardApiDto.id) {
            return false;
        }
        if (this.connectionId != networkCardApiDto.connectionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ip, networkCardApiDto.ip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mac, networkCardApiDto.mac)) {
            return false;
        }
        // Two null service ids compare equal.
        return Intrinsics.areEqual(this.serviceId, networkCardApiDto.serviceId);
    }

    @Override
    public int hashCode() {
        int iHashCode = (((((((Long.hashCode(this.id) * 31) + Long.hashCode(this.connectionId)) * 31) + this.ip.hashCode()) * 31) + this.mac.hashCode()) * 31) + 0;
        // A null service id adds 0 to the hash, consistent with equals.
        Long serviceId = this.serviceId;
        return iHashCode + (serviceId == null ? 0 : serviceId.hashCode());
    }

    @Override
    public String toString() {
        return "NetworkCardApiDto(id=" + this.id + ", connectionId=" + this.connectionId + ", ip=" + this.ip + ", mac=" + this.mac + ", serviceId=" + this.serviceId + ")";
    }
}
