/*
 * Serializable service record holding an id, a cost and the nested service definition. Its
 * serializer creates it through the seen-mask constructor, which rejects input lacking any of the
 * three keys. equals and hashCode cover all fields, and cost is compared with Double.compare.
 */
package app.service.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class ServiceDetailsApiDto {

    /**
     * Идентификатор услуги
     */
    public final long id;

    /**
     * Стоимость услуги
     */
    public final double cost;

    /**
     * Описание услуги
     */
    public final ServiceDefinitionDetailsApiDto definition;

    /**
     * Gives callers the shared ServiceDetailsApiDtoSerializer through serializer().
     */
    public static final ServiceDetailsApiDtoCompanion Companion = new ServiceDetailsApiDtoCompanion();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ServiceDetailsApiDto)) {
            return false;
        } else {
            ServiceDetailsApiDto that = (ServiceDetailsApiDto)other;
            if (this.id != that.id) {
                return false;
            } else if (Double.compare(this.cost, that.cost) != 0) {
                return false;
            } else {
                return Intrinsics.areEqual(this.definition, that.definition);
            }
        }
    }

    @Override
    public int hashCode() {
        // Computes (id hash * 31 + cost hash) * 31 + definition hash; for example, id 2
        // contributes 2 * 31 = 62 before cost is added.
        int hash = Long.hashCode(this.id) * 31;
        hash = (hash + Double.hashCode(this.cost)) * 31;
        return hash + this.definition.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("ServiceDetailsApiDto(id=").append(this.id).append(", cost=").append(this.cost).append(", definition=").append(this.definition).append(')');
        return builder.toString();
    }

    // Used by the serializer; seen has one bit per decoded field and all three are required
    public ServiceDetailsApiDto(int seen, long id, double cost, ServiceDefinitionDetailsApiDto definition) {
        // 7 is binary 111, one bit per key. Seen 3 (service_definition absent) gives 3 & 7 = 3, so
        // the missing-field error is thrown.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ServiceDetailsApiDtoSerializer.INSTANCE.getDescriptor());
            // Never runs, because the call above throws; it closes the branch so the final fields
            // satisfy the definite-assignment rules.
            throw null;
        }

        this.id = id;
        this.cost = cost;
        this.definition = definition;
    }


}
