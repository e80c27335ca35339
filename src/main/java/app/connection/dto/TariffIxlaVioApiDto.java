/*
 * Pairs an IxlaVioInfoApiDto with two service lists so they can be serialized through
 * TariffIxlaVioApiDtoSerializer. The static _childSerializers array is shared with that
 * serializer, so the list serializers are built once and used for both reading and writing. The
 * constructor accepts the decoded values only when all three elements were found.
 */
package app.connection.dto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import ixlavio.IxlaVioInfoApiDto;

import service2.ServiceApiDtoSerializer;

@Serializable
public final class TariffIxlaVioApiDto {
    public static final TariffIxlaVioApiDtoCompanion Companion = new TariffIxlaVioApiDtoCompanion();
    public final List additionalServices;
    public static final KSerializer[] _childSerializers;
    public final IxlaVioInfoApiDto info;
    public final List tariffServices;

    static {
        KSerializer elementSerializer = ServiceApiDtoSerializer.INSTANCE;
        // Slot 0 stays null because the serializer supplies IxlaVioInfoApiDtoSerializer directly.
        // Slots 1 and 2 are list serializers whose elements use ServiceApiDtoSerializer.
        _childSerializers = new KSerializer[]{null, new ArrayListSerializer(elementSerializer), new ArrayListSerializer(elementSerializer)};
    }

    public TariffIxlaVioApiDto(int seen, IxlaVioInfoApiDto info, List tariffServices, List additionalServices) {
        // All three fields are required
        if (7 != (seen & 7)) {
            // The three low bits stand for info, tariffServices and additionalServices, so a
            // payload missing only abonent_services yields 3 and fails here.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, TariffIxlaVioApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.info = info;
        this.tariffServices = tariffServices;
        this.additionalServices = additionalServices;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof TariffIxlaVioApiDto)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.info, ((TariffIxlaVioApiDto)other).info)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.tariffServices, ((TariffIxlaVioApiDto)other).tariffServices)) {
            return false;
        }
        return Intrinsics.areEqual(this.additionalServices, ((TariffIxlaVioApiDto)other).additionalServices);
    }

    @Override
    public final int hashCode() {
        // Dereferences all three fields, so it relies on the constructor having received non-null
        // values.
        return (this.info.hashCode() * 0x1F + this.tariffServices.hashCode()) * 0x1F + this.additionalServices.hashCode();
    }

    @Override
    public final String toString() {
        return "TariffIxlaVioApiDto(info=" + this.info + ", tariffServices=" + this.tariffServices + ", additionalServices=" + this.additionalServices + ")";
    }
}
