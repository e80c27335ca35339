/*
 * Holds one service definition in serialized form: two ids, a name, a description that may be
 * null, a cost and an isOld flag, with value-based equals, hashCode and toString.
 * ServiceDefinitionApiDtoSerializer builds it and passes a bitmask of the fields it read, and
 * ServiceApiDto embeds it as its definition.
 */
package service2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class ServiceDefinitionApiDto {

    public static final ServiceDefinitionApiDtoCompanion Companion = new ServiceDefinitionApiDtoCompanion();
    public final double cost;

    public final String description;
    public final long id;

    public final String name;
    public final boolean isOld;
    public final long serviceId;

    // All six fields are required; seenMask marks the ones that were read.
    public ServiceDefinitionApiDto(int seenMask, long id, long serviceId, String name, String description, double cost, boolean isOld) {
        // One bit per field, from 1 for id to 32 for is_old, so 63 means all six were read;
        // without is_old the mask is 31, and 31 & 63 is 31, so this throws.
        if (63 != (seenMask & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 63, ServiceDefinitionApiDtoSerializer.INSTANCE.getDescriptor());
            // The call above always throws; this line only ends the path for Java.
            throw null;
        }
        this.id = id;
        this.serviceId = serviceId;
        this.name = name;
        this.description = description;
        this.cost = cost;
        this.isOld = isOld;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceDefinitionApiDto)) {
            return false;
        }
        ServiceDefinitionApiDto serviceDefinitionApiDto = (ServiceDefinitionApiDto) other;
        if (this.id != serviceDefinitionApiDto.id) {
            return false;
        }
        if (this.serviceId != serviceDefinitionApiDto.serviceId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, serviceDefinitionApiDto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, serviceDefinitionApiDto.description)) {
            return false;
        }
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which keeps equals consistent with Double.hashCode.
        if (Double.compare(this.cost, serviceDefinitionApiDto.cost) != 0) {
            return false;
        }
        return this.isOld == serviceDefinitionApiDto.isOld;
    }

    @Override
    public int hashCode() {
        // Folds the fields with factor 31 in constructor order: id, serviceId, name, description
        // (0 when null) and cost, with isOld added last; name is hashed with no null branch
        // because the serializer decodes it as a non-null string.
        return Boolean.hashCode(this.isOld) + ((((Long.hashCode(this.id) * 31 + Long.hashCode(this.serviceId)) * 31 + this.name.hashCode()) * 31 + (this.description == null ? 0 : this.description.hashCode())) * 31 + Double.hashCode(this.cost)) * 31;
    }

    @Override
    public String toString() {
        long id = this.id;
        long serviceId = this.serviceId;
        String name = this.name;
        String description = this.description;
        double cost = this.cost;
        boolean isOld = this.isOld;
        StringBuilder sb = new StringBuilder("ServiceDefinitionApiDto(id=");
        sb.append(id);
        sb.append(", serviceId=");
        sb.append(serviceId);
        sb.append(", name=");
        sb.append(name);
        sb.append(", description=");
        sb.append(description);
        sb.append(", cost=");
        sb.append(cost);
        sb.append(", isOld=");
        sb.append(isOld);
        sb.append(")");
        return sb.toString();
    }
}
