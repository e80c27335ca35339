package app.service;

import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.u1_2;

/**
 * Serializer for UnknownServiceAttributesApiDto, which carries only service_type at index 0.
 */
public final class UnknownServiceAttributesSerializer implements f0_2 {
    public static final UnknownServiceAttributesSerializer instance = new UnknownServiceAttributesSerializer();
    private static final li.g_2 descriptor;

    @Override
    public final ki.b_2[] childSerializers() {
        return new ki.b_2[]{u1_2.a};
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        td.a_2.p(decoder, "decoder");
        li.g_2 descriptor2 = descriptor;
        mi.a_2 beginStructure = decoder.d(descriptor2);
        beginStructure.x();
        String serviceType = null;
        boolean decoding = true;
        // Bit 1 records service_type. The DTO constructor requires it, so input without that field
        // fails instead of yielding a null serviceType.
        int seenFields = 0;
        while (decoding) {
            // Next field index: -1 ends the loop, 0 reads service_type, and any other index throws
            // UnknownFieldException.
            int decodeCollectionSize = beginStructure.j(descriptor2);
            if (decodeCollectionSize == -1) {
                decoding = false;
            } else if (decodeCollectionSize != 0) {
                throw new UnknownFieldException(decodeCollectionSize);
            } else {
                serviceType = beginStructure.t(descriptor2, 0);
                seenFields |= 1;
            }
        }
        beginStructure.b(descriptor2);
        return new UnknownServiceAttributesApiDto(seenFields, serviceType);
    }

    @Override
    public final li.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object obj) {
        UnknownServiceAttributesApiDto unknownServiceAttributesApiDto = (UnknownServiceAttributesApiDto) obj;
        td.a_2.p(encoder, "encoder");
        td.a_2.p(unknownServiceAttributesApiDto, "value");
        li.g_2 serialDescriptor = descriptor;
        mi.b_2 beginStructure = encoder.d(serialDescriptor);
        beginStructure.l(0, unknownServiceAttributesApiDto.serviceType, serialDescriptor);
        beginStructure.b(serialDescriptor);
    }

    @Override
    public final ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }

    static {
        // The serial name and "service_type" are the names matched on read and write. Changing
        // either stops data written under the old names from decoding.
        i1_2 generatedDescriptor = new i1_2("ru.telvotia.esys.shared.connection.detail.net.dto.service.attributes.UnknownServiceAttributesApiDto", instance, 1);
        generatedDescriptor.c("service_type", false);
        descriptor = generatedDescriptor;
    }
}
