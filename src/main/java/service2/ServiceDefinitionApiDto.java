package service2;

import hf.i0_2;

import ki.h_2;

/**
 * Network DTO for a service definition. description may be null and counts as 0 in hashCode.
 */
@h_2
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
        // A payload missing description sets every bit except 8, giving mask 55. Since 55 & 63 is
        // not 63, construction fails before any field is assigned.
        if (63 != (seenMask & 63)) {
            i0_2.D1(seenMask, 63, ServiceDefinitionApiDtoSerializer.INSTANCE.getDescriptor());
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
        if (!td.a_2.i(this.name, serviceDefinitionApiDto.name)) {
            return false;
        }
        if (!td.a_2.i(this.description, serviceDefinitionApiDto.description)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, unlike ==.
        if (Double.compare(this.cost, serviceDefinitionApiDto.cost) != 0) {
            return false;
        }
        return this.isOld == serviceDefinitionApiDto.isOld;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isOld) + ag.f_2.g(this.cost, (fd.a_2.c(this.name, t.h_2.e(this.serviceId, Long.hashCode(this.id) * 31, 31), 31) + (this.description == null ? 0 : this.description.hashCode())) * 31, 31);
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
