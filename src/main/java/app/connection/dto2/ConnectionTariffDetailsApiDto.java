/*
 * Immutable pair of a tariff's info object and its list of macro services.
 * ConnectionTariffDetailsApiDtoSerializer builds it through a constructor that checks both keys
 * were seen. equality, hashing and the text form use both fields.
 */
package app.connection.dto2;

import java.util.List;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.connection.dto.TariffInfoApiDto;
import app.connection.ixlavio.TariffIxlaVioDetailsApiDtoSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class ConnectionTariffDetailsApiDto {
    public static final ConnectionTariffDetailsApiDtoCompanion Companion;
    /**
     * Indexed by element position. Only slot 1, the list serializer for macroServices, is set;
     * slot 0 stays null because info is handled by TariffInfoApiDtoSerializer directly.
     */
    public static final KSerializer[] serializers;
    public final TariffInfoApiDto info;
    /**
     * Raw list whose elements come from TariffIxlaVioDetailsApiDtoSerializer through slot 1.
     */
    public final List macroServices;

    static {
        KSerializer[] serializerArr = new KSerializer[2];
        serializerArr[1] = new ArrayListSerializer(TariffIxlaVioDetailsApiDtoSerializer.INSTANCE);
        serializers = serializerArr;
        Companion = new ConnectionTariffDetailsApiDtoCompanion();
    }

    /**
     * Bit 0 marks tariff_info and bit 1 marks tariff_macro_services. A mask of 2, for example,
     * fails because info is missing.
     */
    public ConnectionTariffDetailsApiDto(int seenMask, TariffInfoApiDto tariffInfoApiDto, List macroServices) {
        // Both fields are required; report the missing ones
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, ConnectionTariffDetailsApiDtoSerializer.INSTANCE.getDescriptor());
            // Unreachable; the helper above throws.
            throw null;
        }
        this.info = tariffInfoApiDto;
        this.macroServices = macroServices;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean areEqual;
        if (this == obj) {
            areEqual = true;
        } else if (!(obj instanceof ConnectionTariffDetailsApiDto)) {
            return false;
        } else {
            ConnectionTariffDetailsApiDto connectionTariffDetailsApiDto = (ConnectionTariffDetailsApiDto) obj;
            if (!Intrinsics.areEqual(this.info, connectionTariffDetailsApiDto.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.macroServices, connectionTariffDetailsApiDto.macroServices)) {
                return false;
            }
            areEqual = true;
        }
        return areEqual;
    }

    @Override
    public final int hashCode() {
        // The hash of info times 31, plus the list hash; both fields must be non-null.
        return this.macroServices.hashCode() + (this.info.hashCode() * 31);
    }

    @Override
    public final String toString() {
        TariffInfoApiDto tariffInfoApiDto = this.info;
        List list = this.macroServices;
        return "ConnectionTariffDetailsApiDto(info=" + tariffInfoApiDto + ", macroServices=" + list + ")";
    }
}
