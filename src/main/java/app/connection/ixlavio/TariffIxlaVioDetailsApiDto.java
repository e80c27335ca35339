/*
 * Holds tariff details: an IxlaVioInfoApiDto, a tariff service list, an additional service list
 * and a nullable attributes value, for kotlinx.serialization. Only the first two elements are
 * required. For the other two, the bitmask constructor puts in an empty list or null when their
 * bits are clear. The static serializers table is shared with
 * TariffIxlaVioDetailsApiDtoSerializer, whose serialize can omit exactly the defaults this
 * constructor restores.
 */
package app.connection.ixlavio;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;


import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ixlavio.IxlaVioInfoApiDto;

import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.dto.ixlavio.IxlaVioAttributesApiDto;

import app.service.dto.AdditionalServiceDetailsApiDtoSerializer;
import app.service.dto.ServiceDetailsApiDtoSerializer;

@Serializable
public final class TariffIxlaVioDetailsApiDto {

    public static final TariffIxlaVioDetailsApiDtoCompanion Companion = new TariffIxlaVioDetailsApiDtoCompanion();

    public static final KSerializer[] serializers;

    public final IxlaVioInfoApiDto info;

    public final List tariffServices;

    public final List additionalServices;

    public final IxlaVioAttributesApiDto attributes;

    /**
     * Bits: 1 is info, 2 is tariffServices, 4 is additionalServices and 8 is attributes. Example:
     * seen = 3 passes the check and gives additionalServices = EmptyList.INSTANCE and attributes =
     * null. seen = 5 fails, because 5 & 3 = 1 and tariffServices is missing.
     */
    public TariffIxlaVioDetailsApiDto(int seen, IxlaVioInfoApiDto info, List tariffServices, List additionalServices, IxlaVioAttributesApiDto attributes) {
        // only the first two fields are required; the others fall back to defaults
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, TariffIxlaVioDetailsApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.info = info;
        this.tariffServices = tariffServices;
        // The choice depends on bit 4, not on whether the argument is null. When the bit is clear,
        // any list passed in is dropped and the empty default is used.
        if ((seen & 4) == 0) {
            this.additionalServices = EmptyList.INSTANCE;
        } else {
            this.additionalServices = additionalServices;
        }

        // When bit 8 is set but the decoded value is null, null is still stored, so an absent and
        // an explicit-null attributes end the same.
        if ((seen & 8) == 0) {
            this.attributes = null;
        } else {
            this.attributes = attributes;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TariffIxlaVioDetailsApiDto)) {
            return false;
        } else {
            IxlaVioInfoApiDto otherInfo = ((TariffIxlaVioDetailsApiDto)other).info;
            if (!Intrinsics.areEqual(this.info, otherInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tariffServices, ((TariffIxlaVioDetailsApiDto)other).tariffServices)) {
                return false;
            } else if (!Intrinsics.areEqual(this.additionalServices, ((TariffIxlaVioDetailsApiDto)other).additionalServices)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.attributes, ((TariffIxlaVioDetailsApiDto)other).attributes);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines four hashes with multiplier 31. Only attributes is null-guarded, so info and
        // both lists must be non-null.
        int result = this.info.hashCode();
        result = (result * 31 + this.tariffServices.hashCode()) * 31;
        result = (result + this.additionalServices.hashCode()) * 31;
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
        return (new StringBuilder("TariffIxlaVioDetailsApiDto(info=")).append(this.info).append(", tariffServices=")
                .append(this.tariffServices)
                .append(", additionalServices=")
                .append(this.additionalServices)
                .append(", attributes=")
                .append(this.attributes).append(')').toString();
    }

    static {
        // Entries 1 to 3 are used by index: ServiceDetailsApiDtoSerializer items for
        // tariffServices, AdditionalServiceDetailsApiDtoSerializer items for additionalServices,
        // and the attributes serializer. Entry 0 stays null, because info is handled by
        // IxlaVioInfoApiDtoSerializer directly.
        serializers = new KSerializer[]{null, new ArrayListSerializer(ServiceDetailsApiDtoSerializer.INSTANCE), new ArrayListSerializer(AdditionalServiceDetailsApiDtoSerializer.INSTANCE), IxlaVioAttributesApiDto.Companion.serializer()};
    }
}
