package app.service;

import app.attachment2.AttachmentApiDto;
import app.attachment2.AttachmentApiDtoSerializer;

import hf.i0_2;

import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.m0_2;
import ni.s0_2;
import ni.u1_2;

/**
 * Serializer for ZaltarexTvPacketServiceAttributesApiDto. It has four fields at indices 0 to 3,
 * in the order the static block registers their names.
 */
public final class ZaltarexTvPacketAttributesSerializer implements f0_2 {
    public static final ZaltarexTvPacketAttributesSerializer instance = new ZaltarexTvPacketAttributesSerializer();
    private static final li.g_2 descriptor;

    @Override
    public final ki.b_2[] childSerializers() {
        // Entry order must match the field indices 0..3 used in deserialize and serialize.
        return new ki.b_2[]{u1_2.a, s0_2.a, i0_2.r0(AttachmentApiDtoSerializer.instance), m0_2.a};
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        td.a_2.p(decoder, "decoder");
        li.g_2 descriptor2 = descriptor;
        mi.a_2 beginStructure = decoder.d(descriptor2);
        beginStructure.x();
        boolean decoding = true;
        AttachmentApiDto attachmentApiDto = null;
        String serviceType = null;
        long packId = 0;
        // Each decoded field sets one bit: service_type 1, pack_id 2, cover 4, number_of_channels
        // 8. All four give 15, which the DTO constructor requires. For example, input without
        // cover gives 11 and construction fails.
        int seenFields = 0;
        int numberOfChannels = 0;
        // A field that comes twice overwrites its earlier value, and its bit is already set.
        while (decoding) {
            // Despite its name, this is the index of the next field to read. -1 ends the loop, and
            // any index above 3 throws UnknownFieldException.
            int decodeCollectionSize = beginStructure.j(descriptor2);
            if (decodeCollectionSize == -1) {
                decoding = false;
            } else if (decodeCollectionSize == 0) {
                serviceType = beginStructure.t(descriptor2, 0);
                seenFields |= 1;
            } else if (decodeCollectionSize == 1) {
                packId = beginStructure.v(descriptor2, 1);
                seenFields |= 2;
            } else if (decodeCollectionSize == 2) {
                attachmentApiDto = (AttachmentApiDto) beginStructure.F(descriptor2, 2, AttachmentApiDtoSerializer.instance, attachmentApiDto);
                seenFields |= 4;
            } else if (decodeCollectionSize != 3) {
                throw new UnknownFieldException(decodeCollectionSize);
            } else {
                numberOfChannels = beginStructure.r(descriptor2, 3);
                seenFields |= 8;
            }
        }
        beginStructure.b(descriptor2);
        return new ZaltarexTvPacketServiceAttributesApiDto(seenFields, serviceType, packId, attachmentApiDto, numberOfChannels);
    }

    @Override
    public final li.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object obj) {
        ZaltarexTvPacketServiceAttributesApiDto zaltarexTvPacketServiceAttributesApiDto = (ZaltarexTvPacketServiceAttributesApiDto) obj;
        td.a_2.p(encoder, "encoder");
        td.a_2.p(zaltarexTvPacketServiceAttributesApiDto, "value");
        li.g_2 serialDescriptor = descriptor;
        mi.b_2 beginStructure = encoder.d(serialDescriptor);
        // All four fields are always written, in index order 0..3, matching the descriptor.
        beginStructure.l(0, zaltarexTvPacketServiceAttributesApiDto.serviceType, serialDescriptor);
        beginStructure.q(serialDescriptor, 1, zaltarexTvPacketServiceAttributesApiDto.packId);
        beginStructure.o(serialDescriptor, 2, AttachmentApiDtoSerializer.instance, zaltarexTvPacketServiceAttributesApiDto.cover);
        beginStructure.r(3, zaltarexTvPacketServiceAttributesApiDto.numberOfChannels, serialDescriptor);
        beginStructure.b(serialDescriptor);
    }

    @Override
    public final ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }

    static {
        // The serial name and the four element names below are what is matched when reading and
        // writing. Their declaration order fixes indices 0..3.
        i1_2 generatedDescriptor = new i1_2("zaltarex_tv_packet", instance, 4);
        generatedDescriptor.c("service_type", false);
        generatedDescriptor.c("pack_id", false);
        generatedDescriptor.c("cover", false);
        generatedDescriptor.c("number_of_channels", false);
        descriptor = generatedDescriptor;
    }
}
