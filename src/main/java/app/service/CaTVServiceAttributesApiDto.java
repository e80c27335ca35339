/*
 * Service-attributes variant holding a service type string and a channel count; it is built by the
 * deserialize method of its serializer. The constructor takes a bitmask of the fields that were
 * read and refuses to build the object unless both were present.
 */
package app.service;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class CaTVServiceAttributesApiDto extends ServiceAttributesApiDto {

    public static final CaTVServiceAttributesApiDtoCompanion Companion =
            new CaTVServiceAttributesApiDtoCompanion();

    public final String serviceType;

    public final int numberOfChannels;

    /**
     * seen uses bit 1 for service_type and bit 2 for number_of_channels, matching the serializer's
     * element indexes 0 and 1.
     */
    public CaTVServiceAttributesApiDto(int seen, String serviceType, int numberOfChannels) {
        // Both bits are required. For example, seen = 1 (only service_type read) gives 1 & 3 = 1,
        // not 3, so a missing-field exception naming the descriptor is thrown.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3,
                    CaTVServiceAttributesApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.serviceType = serviceType;
        this.numberOfChannels = numberOfChannels;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaTVServiceAttributesApiDto)) {
            return false;
        }
        CaTVServiceAttributesApiDto caTVServiceAttributesApiDto =
                (CaTVServiceAttributesApiDto) obj;
        if (!Intrinsics.areEqual(this.serviceType, caTVServiceAttributesApiDto.serviceType)) {
            return false;
        }
        if (this.numberOfChannels != caTVServiceAttributesApiDto.numberOfChannels) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computed as serviceType hash * 31 + channel count; for example, a hash of 10 and 4
        // channels give 314.
        return Integer.hashCode(this.numberOfChannels) + (this.serviceType.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CaTVServiceAttributesApiDto(serviceType=");
        sb.append(this.serviceType);
        sb.append(", numberOfChannels=");
        sb.append(this.numberOfChannels);
        sb.append(")");

        return sb.toString();
    }
}
