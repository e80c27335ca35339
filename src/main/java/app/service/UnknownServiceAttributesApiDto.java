package app.service;

import hf.i0_2;

import ag.DoubleHashHelper;

/**
 * Holds only the service type string, decoded by UnknownServiceAttributesSerializer.
 */
@ki.h_2
public final class UnknownServiceAttributesApiDto extends ServiceAttributesApiDto {
    public static final UnknownServiceAttributesCompanion Companion = new UnknownServiceAttributesCompanion();
    public final String serviceType;

    public UnknownServiceAttributesApiDto(int seenFields, String serviceType) {
        // Bit 1 marks service_type as decoded. Without it, the call below runs and construction
        // ends at throw null.
        if ((seenFields & 1) != 1) {
            i0_2.D1(seenFields, 1, UnknownServiceAttributesSerializer.instance.getDescriptor());
            throw null;
        } else {
            this.serviceType = serviceType;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return this != obj ? !(obj instanceof UnknownServiceAttributesApiDto) ? false : td.a_2.i(serviceType, ((UnknownServiceAttributesApiDto) obj).serviceType) : true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if serviceType is null.
        return serviceType.hashCode();
    }

    @Override
    public final String toString() {
        return DoubleHashHelper.t(new StringBuilder("UnknownServiceAttributesApiDto(serviceType="), serviceType, ")");
    }
}
