/*
 * Groups an IxlaVioInfoApiDto, a list of service entries and a nullable attributes value as a
 * kotlinx.serialization object. The static serializers table supplies
 * IxlaVioDetailsApiDtoSerializer with the element serializers for the list and the attributes. The
 * bitmask constructor rejects input that lacks any of the three elements, even though attributes
 * itself may be null. hashCode adds 0 for a null attributes, and equals compares it through
 * Intrinsics.areEqual.
 */
package app.connection.ixlavio;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;


import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ixlavio.IxlaVioInfoApiDto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.dto.ixlavio.IxlaVioAttributesApiDto;

import app.service.dto.ServiceDetailsApiDtoSerializer;

@Serializable
public final class IxlaVioDetailsApiDto {

    public static final IxlaVioDetailsApiDtoCompanion Companion = new IxlaVioDetailsApiDtoCompanion();

    /**
     * Per-element serializers indexed like the descriptor. Slot 0 is null because element 0 is
     * handled by IxlaVioInfoApiDtoSerializer directly.
     */
    public static final KSerializer[] serializers;

    public final IxlaVioInfoApiDto info;

    public final List services;

    public final IxlaVioAttributesApiDto attributes;

    /**
     * Example: seen = 3 means attributes never appeared, and 3 & 7 = 3 fails the check. seen = 7
     * with attributes null passes, because an explicit null was decoded for element 2.
     */
    public IxlaVioDetailsApiDto(int seen, IxlaVioInfoApiDto info, List services, IxlaVioAttributesApiDto attributes) {
        // every field is required: bits 0..2 must all be set
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, IxlaVioDetailsApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.info = info;
        this.services = services;
        this.attributes = attributes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IxlaVioDetailsApiDto)) {
            return false;
        } else {
            IxlaVioInfoApiDto otherInfo = ((IxlaVioDetailsApiDto)other).info;
            if (!Intrinsics.areEqual(this.info, otherInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.services, ((IxlaVioDetailsApiDto)other).services)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.attributes, ((IxlaVioDetailsApiDto)other).attributes);
            }
        }
    }

    @Override
    public final int hashCode() {
        // info and services are hashed without null guards, so both must be non-null. The result
        // is ((h(info) * 31 + h(services)) * 31) + h(attributes), with 0 used for a null
        // attributes.
        int result = this.info.hashCode();
        result = (result * 31 + this.services.hashCode()) * 31;
        IxlaVioAttributesApiDto attributes = this.attributes;
        int attributesHash;
        if (attributes == null) {
            attributesHash = 0;
        } else {
            attributesHash = attributes.hashCode();
        }

        return result + attributesHash;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("IxlaVioDetailsApiDto(info=")).append(this.info).append(", services=").append(this.services).append(", attributes=").append(this.attributes).append(')').toString();
    }

    static {
        // Entry 1 reads services as an ArrayList of items handled by
        // ServiceDetailsApiDtoSerializer. Entry 2 comes from IxlaVioAttributesApiDto's companion.
        // The serializer indexes only entries 1 and 2.
        serializers = new KSerializer[]{null, new ArrayListSerializer(ServiceDetailsApiDtoSerializer.INSTANCE), IxlaVioAttributesApiDto.Companion.serializer()};
    }
}
