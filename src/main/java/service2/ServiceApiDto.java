/*
 * Holds one service entry in serialized form: an id, a cost that may be null and a service
 * definition, with value-based equals, hashCode and toString. ServiceApiDtoSerializer builds it
 * and passes a bitmask of the fields it actually read.
 */
package service2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class ServiceApiDto {

    public static final ServiceApiDtoCompanion Companion = new ServiceApiDtoCompanion();

    public final Double cost;
    public final long id;

    public final ServiceDefinitionApiDto serviceDefinition;

    // All three fields are required; seenMask marks the ones that were read.
    public ServiceApiDto(int seenMask, long id, Double cost, ServiceDefinitionApiDto serviceDefinition) {
        // Bits 1, 2 and 4 stand for id, cost and service_definition. A payload without a cost key
        // gives mask 5, and 5 & 7 is 5, not 7, so this throws even though a null cost is allowed.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, ServiceApiDtoSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this throw only ends the path for Java, so
            // the final fields need no assignment on it.
            throw null;
        }
        this.id = id;
        this.cost = cost;
        this.serviceDefinition = serviceDefinition;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceApiDto)) {
            return false;
        }
        ServiceApiDto serviceApiDto = (ServiceApiDto) other;
        if (this.id != serviceApiDto.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cost, serviceApiDto.cost)) {
            return false;
        }
        return Intrinsics.areEqual(this.serviceDefinition, serviceApiDto.serviceDefinition);
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // A null cost adds 0; for id 1 and a null cost this gives (1 * 31 + 0) * 31 = 961, and the
        // definition's hash is then added.
        int hashCode = ((Long.hashCode(id) * 31) + (this.cost == null ? 0 : this.cost.hashCode())) * 31;
        return this.serviceDefinition.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        long id = this.id;
        Double cost = this.cost;
        ServiceDefinitionApiDto serviceDefinition = this.serviceDefinition;
        StringBuilder sb = new StringBuilder("ServiceApiDto(id=");
        sb.append(id);
        sb.append(", cost=");
        sb.append(cost);
        sb.append(", serviceDefinition=");
        sb.append(serviceDefinition);
        sb.append(")");
        return sb.toString();
    }
}
