/*
 * Serializable description of an additional service: its id, cost, whether it is connected, and
 * the nested service definition. Instances are built only through the seen-mask constructor, which
 * the serializer calls after reading the keys; the Companion hands out that serializer. equals and
 * hashCode cover all four fields, with cost compared by Double.compare.
 */
package app.service.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class AdditionalServiceDetailsApiDto {

    /**
     * Идентификатор услуги
     */
    public final long id;

    /**
     * Стоимость услуги
     */
    public final double cost;

    /**
     * Флаг подключения услуги
     */
    public final boolean isConnected;

    /**
     * Описание услуги
     */
    public final ServiceDefinitionDetailsApiDto definition;

    /**
     * Entry point for looking up this class's serializer through the companion.
     */
    public static final AdditionalServiceDetailsApiDtoCompanion Companion = new AdditionalServiceDetailsApiDtoCompanion();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdditionalServiceDetailsApiDto)) {
            return false;
        } else {
            AdditionalServiceDetailsApiDto that = (AdditionalServiceDetailsApiDto)other;
            if (this.id != that.id) {
                return false;
            } else if (Double.compare(this.cost, that.cost) != 0) {
                return false;
            } else if (this.isConnected != that.isConnected) {
                return false;
            } else {
                return Intrinsics.areEqual(this.definition, that.definition);
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = Long.hashCode(this.id) * 31;
        hash = (hash + Double.hashCode(this.cost)) * 31;
        int combined = (hash + Boolean.hashCode(this.isConnected)) * 31;
        return combined + this.definition.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("AdditionalServiceDetailsApiDto(id=").append(this.id).append(", cost=").append(this.cost).append(", isConnected=").append(this.isConnected).append(", definition=");
        builder.append(this.definition).append(')');
        return builder.toString();
    }

    // Used by the serializer; seen has one bit per decoded field and all four are required
    public AdditionalServiceDetailsApiDto(int seen, long id, double cost, boolean isConnected, ServiceDefinitionDetailsApiDto definition) {
        // All four low bits must be set. Seen 11 (binary 1011, is_connected absent) gives 11 & 15
        // = 11, not 15, so a missing-field error naming the absent key is thrown.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, AdditionalServiceDetailsApiDtoSerializer.INSTANCE.getDescriptor());
            // Never reached, since the call above throws; it ends the branch so the final fields
            // count as definitely assigned.
            throw null;
        }

        this.id = id;
        this.cost = cost;
        this.isConnected = isConnected;
        this.definition = definition;
    }


}
