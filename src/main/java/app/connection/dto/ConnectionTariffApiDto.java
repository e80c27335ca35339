/*
 * Holds a connection's tariff info together with its list of macro services, and both elements are
 * required. ConnectionTariffApiDtoSerializer builds it through the seen-fields constructor, which
 * rejects input missing either one. equals, hashCode and toString cover both fields.
 */
package app.connection.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class ConnectionTariffApiDto {
    public static final ConnectionTariffApiDtoCompanion Companion = new ConnectionTariffApiDtoCompanion();
    /**
     * Slot 1 holds the list serializer for macroServices, whose elements use
     * TariffIxlaVioApiDtoSerializer; the serializer class reads it by index. Slot 0 is null
     * because the serializer names TariffInfoApiDtoSerializer directly.
     */
    public static final KSerializer[] serializers = {null, new ArrayListSerializer(TariffIxlaVioApiDtoSerializer.INSTANCE)};
    public final TariffInfoApiDto info;
    public final List macroServices;

    public ConnectionTariffApiDto(int seenFields, TariffInfoApiDto tariffInfoApi, List list) {
        // Mask 3 covers bits 0 and 1. For example, seenFields 1 (only tariff_info) throws
        // MissingFieldException, and 3 passes.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, ConnectionTariffApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.info = tariffInfoApi;
            this.macroServices = list;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionTariffApiDto)) {
            return false;
        }
        ConnectionTariffApiDto connectionTariffApiDto = (ConnectionTariffApiDto) obj;
        if (!Intrinsics.areEqual(this.info, connectionTariffApiDto.info)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.macroServices, connectionTariffApiDto.macroServices)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines info and macroServices with the multiplier 31, in the same order as equals.
        int iHashCode = this.info.hashCode() * 31;
        return iHashCode + this.macroServices.hashCode();
    }

    public String toString() {
        return "ConnectionTariffApiDto(info=" + this.info + ", macroServices=" + this.macroServices + ')';
    }
}
