package service.dto;

import app.attachment2.AttachmentApiDto;
import app.attachment2.AttachmentApiDtoSerializer;

import blockdto.ResponseDto;
import blockdto.ResponseDtoSerializer;

import kotlinx.serialization.UnknownFieldException;

import li.g_2;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.s0_2;
import ni.u1_2;

import app.errorcontext.EdgeToEdgeBase;

/**
 * Reads and writes ServiceApiDto through kotlinx.serialization. An element's index is its position
 * in the descriptor below. childSerializers, the decode switch, the encode calls and the bits in
 * seen all use that same index, so a name that is moved or inserted must be changed in all four
 * places together.
 */
public final class ServiceApiDtoSerializer implements f0_2 {
    public static final ServiceApiDtoSerializer INSTANCE;
    private static final g_2 descriptor;

    static {
        // The descriptor is built with this instance as an argument, so INSTANCE has to exist
        // before it.
        ServiceApiDtoSerializer instance = new ServiceApiDtoSerializer();
        INSTANCE = instance;
        // The count 17 must equal the number of names added below.
        i1_2 pluginGeneratedSerialDescriptor = new i1_2("ru.telvotia.esys.shared.service.net.dto.ServiceApiDto", instance, 17);
        // Serial names are the keys on the wire. The "id" element is stored in serviceId.
        pluginGeneratedSerialDescriptor.c("id", false);
        pluginGeneratedSerialDescriptor.c("type", false);
        pluginGeneratedSerialDescriptor.c("image", false);
        pluginGeneratedSerialDescriptor.c("image_id", false);
        pluginGeneratedSerialDescriptor.c("icon", false);
        pluginGeneratedSerialDescriptor.c("icon_id", false);
        pluginGeneratedSerialDescriptor.c("short_description", false);
        pluginGeneratedSerialDescriptor.c("full_description", false);
        pluginGeneratedSerialDescriptor.c("title", false);
        pluginGeneratedSerialDescriptor.c("service_link_android", false);
        pluginGeneratedSerialDescriptor.c("service_link_web", false);
        pluginGeneratedSerialDescriptor.c("service_link_ios", false);
        pluginGeneratedSerialDescriptor.c("ordering", false);
        pluginGeneratedSerialDescriptor.c("created_at", false);
        pluginGeneratedSerialDescriptor.c("created_by", false);
        pluginGeneratedSerialDescriptor.c("updated_at", false);
        pluginGeneratedSerialDescriptor.c("updated_by", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ki.b_2[] childSerializers() {
        // There is one entry per element index, 0 to 16. The entries wrapped in nullable are
        // image, imageId, the three links, updatedAt and updatedBy, the fields that may hold null.
        // icon and fullDescription are not wrapped.
        return new ki.b_2[]{s0_2.a, u1_2.a, EdgeToEdgeBase.nullable(AttachmentApiDtoSerializer.instance), EdgeToEdgeBase.nullable(s0_2.a), AttachmentApiDtoSerializer.instance, s0_2.a, u1_2.a, ResponseDtoSerializer.INSTANCE, u1_2.a, EdgeToEdgeBase.nullable(u1_2.a), EdgeToEdgeBase.nullable(u1_2.a), EdgeToEdgeBase.nullable(u1_2.a), s0_2.a, s0_2.a, s0_2.a, EdgeToEdgeBase.nullable(s0_2.a), EdgeToEdgeBase.nullable(s0_2.a)};
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        td.a_2.p(decoder, "decoder");
        g_2 serialDescriptor = ServiceApiDtoSerializer.descriptor;
        mi.a_2 compositeDecoder = decoder.d(serialDescriptor);
        compositeDecoder.x();
        // One bit per decoded field, checked by the constructor
        int seen = 0;
        boolean reading = true;
        // Primitive locals start at 0 and object locals at null. A field that never arrives leaves
        // its bit clear, so the constructor rejects the object instead of keeping these defaults.
        long id = 0L;
        String type = null;
        AttachmentApiDto image = null;
        Long imageId = null;
        AttachmentApiDto icon = null;
        long iconId = 0L;
        String shortDescription = null;
        ResponseDto fullDescription = null;
        String title = null;
        String serviceLinkAndroid = null;
        String serviceLinkWeb = null;
        String serviceLinkIos = null;
        long ordering = 0L;
        long createdAt = 0L;
        long createdBy = 0L;
        Long updatedAt = null;
        Long updatedBy = null;
        while(true) {
            if(!reading) {
                break;
            }
            // Fields may arrive in any order. If a key appears twice, the later value replaces the
            // local and its bit just stays set.
            int index = compositeDecoder.j(serialDescriptor);
            switch(index) {
                // -1 ends the object and leaves the loop.
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    id = compositeDecoder.v(serialDescriptor, 0);
                    // Bit n marks index n. Index 4 sets 0x10 (1 << 4) and index 16 sets 0x10000.
                    seen |= 1;
                    break;
                }
                case 1: {
                    type = compositeDecoder.t(serialDescriptor, 1);
                    seen |= 2;
                    break;
                }
                case 2: {
                    image = (AttachmentApiDto)compositeDecoder.F(serialDescriptor, 2, AttachmentApiDtoSerializer.instance, image);
                    seen |= 4;
                    break;
                }
                case 3: {
                    imageId = (Long)compositeDecoder.F(serialDescriptor, 3, s0_2.a, imageId);
                    seen |= 8;
                    break;
                }
                case 4: {
                    icon = (AttachmentApiDto)compositeDecoder.k(serialDescriptor, 4, AttachmentApiDtoSerializer.instance, icon);
                    seen |= 0x10;
                    break;
                }
                case 5: {
                    iconId = compositeDecoder.v(serialDescriptor, 5);
                    seen |= 0x20;
                    break;
                }
                case 6: {
                    shortDescription = compositeDecoder.t(serialDescriptor, 6);
                    seen |= 0x40;
                    break;
                }
                case 7: {
                    fullDescription = (ResponseDto)compositeDecoder.k(serialDescriptor, 7, ResponseDtoSerializer.INSTANCE, fullDescription);
                    seen |= 0x80;
                    break;
                }
                case 8: {
                    title = compositeDecoder.t(serialDescriptor, 8);
                    seen |= 0x100;
                    break;
                }
                case 9: {
                    serviceLinkAndroid = (String)compositeDecoder.F(serialDescriptor, 9, u1_2.a, serviceLinkAndroid);
                    seen |= 0x200;
                    break;
                }
                case 10: {
                    serviceLinkWeb = (String)compositeDecoder.F(serialDescriptor, 10, u1_2.a, serviceLinkWeb);
                    seen |= 0x400;
                    break;
                }
                case 11: {
                    serviceLinkIos = (String)compositeDecoder.F(serialDescriptor, 11, u1_2.a, serviceLinkIos);
                    seen |= 0x800;
                    break;
                }
                case 12: {
                    ordering = compositeDecoder.v(serialDescriptor, 12);
                    seen |= 0x1000;
                    break;
                }
                case 13: {
                    createdAt = compositeDecoder.v(serialDescriptor, 13);
                    seen |= 0x2000;
                    break;
                }
                case 14: {
                    createdBy = compositeDecoder.v(serialDescriptor, 14);
                    seen |= 0x4000;
                    break;
                }
                case 15: {
                    updatedAt = (Long)compositeDecoder.F(serialDescriptor, 15, s0_2.a, updatedAt);
                    seen |= 0x8000;
                    break;
                }
                case 16: {
                    updatedBy = (Long)compositeDecoder.F(serialDescriptor, 16, s0_2.a, updatedBy);
                    seen |= 0x10000;
                    break;
                }
                // An index outside 0 to 16 means the descriptor and this switch disagree, and
                // decoding fails here.
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        compositeDecoder.b(serialDescriptor);
        // Missing fields are not checked here. seen is passed through and the constructor tests
        // it.
        return new ServiceApiDto(seen, id, type, image, imageId, icon, iconId, shortDescription, fullDescription, title, serviceLinkAndroid, serviceLinkWeb, serviceLinkIos, ordering, createdAt, createdBy, updatedAt, updatedBy);
    }

    @Override
    public final g_2 getDescriptor() {
        return ServiceApiDtoSerializer.descriptor;
    }

    @Override
    public final ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object object) {
        // Throws ClassCastException if object is not a ServiceApiDto.
        ServiceApiDto value = (ServiceApiDto)object;
        td.a_2.p(encoder, "encoder");
        td.a_2.p(value, "value");
        g_2 serialDescriptor = ServiceApiDtoSerializer.descriptor;
        mi.b_2 compositeEncoder = encoder.d(serialDescriptor);
        // There is one call per index, 0 to 16, in descriptor order. serviceId goes out under
        // index 0, whose serial name is "id".
        compositeEncoder.q(serialDescriptor, 0, value.serviceId);
        compositeEncoder.l(1, value.type, serialDescriptor);
        compositeEncoder.o(serialDescriptor, 2, AttachmentApiDtoSerializer.instance, value.image);
        compositeEncoder.o(serialDescriptor, 3, s0_2.a, value.imageId);
        compositeEncoder.k(serialDescriptor, 4, AttachmentApiDtoSerializer.instance, value.icon);
        compositeEncoder.q(serialDescriptor, 5, value.iconId);
        compositeEncoder.l(6, value.shortDescription, serialDescriptor);
        compositeEncoder.k(serialDescriptor, 7, ResponseDtoSerializer.INSTANCE, value.fullDescription);
        compositeEncoder.l(8, value.title, serialDescriptor);
        compositeEncoder.o(serialDescriptor, 9, u1_2.a, value.serviceLinkAndroid);
        compositeEncoder.o(serialDescriptor, 10, u1_2.a, value.serviceLinkWeb);
        compositeEncoder.o(serialDescriptor, 11, u1_2.a, value.serviceLinkIos);
        compositeEncoder.q(serialDescriptor, 12, value.ordering);
        compositeEncoder.q(serialDescriptor, 13, value.createdAt);
        compositeEncoder.q(serialDescriptor, 14, value.createdBy);
        compositeEncoder.o(serialDescriptor, 15, s0_2.a, value.updatedAt);
        compositeEncoder.o(serialDescriptor, 16, s0_2.a, value.updatedBy);
        compositeEncoder.b(serialDescriptor);
    }
}
