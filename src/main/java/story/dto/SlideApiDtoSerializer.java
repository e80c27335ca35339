package story.dto;

import app.attachment2.AttachmentApiDto;
import app.attachment2.AttachmentApiDtoSerializer;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import li.g_2;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.s0_2;
import ni.u1_2;

import app.errorcontext.EdgeToEdgeBase;

/**
 * Uses the same scheme as ServiceApiDtoSerializer, with 11 elements indexed 0 to 10. The
 * descriptor order, childSerializers, the decode switch, the encode calls and the seen bits must
 * stay aligned. Note that updated_at comes before created_by here.
 */
public final class SlideApiDtoSerializer implements f0_2 {
    public static final SlideApiDtoSerializer INSTANCE;
    private static final g_2 descriptor;

    static {
        SlideApiDtoSerializer instance = new SlideApiDtoSerializer();
        INSTANCE = instance;
        // The count 11 must equal the number of names added below.
        i1_2 pluginGeneratedSerialDescriptor = new i1_2("ru.telvotia.esys.shared.story.net.dto.SlideApiDto", instance, 11);
        pluginGeneratedSerialDescriptor.c("id", false);
        pluginGeneratedSerialDescriptor.c("header", false);
        pluginGeneratedSerialDescriptor.c("body", false);
        pluginGeneratedSerialDescriptor.c("story_id", false);
        pluginGeneratedSerialDescriptor.c("created_at", false);
        pluginGeneratedSerialDescriptor.c("updated_at", false);
        pluginGeneratedSerialDescriptor.c("created_by", false);
        pluginGeneratedSerialDescriptor.c("updated_by", false);
        pluginGeneratedSerialDescriptor.c("attachment_id", false);
        pluginGeneratedSerialDescriptor.c("attachment", false);
        pluginGeneratedSerialDescriptor.c("action_buttons", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ki.b_2[] childSerializers() {
        // Index 10 comes from SlideApiDto.fieldSerializers, so this array, decode and encode all
        // share one object for action_buttons.
        ki.b_2[] fieldSerializers = SlideApiDto.fieldSerializers;
        // storyId, updatedAt, createdBy and updatedBy are the nullable entries. Unlike in
        // ServiceApiDto, createdBy may be null here.
        return new ki.b_2[]{s0_2.a, u1_2.a, u1_2.a, EdgeToEdgeBase.nullable(s0_2.a), s0_2.a, EdgeToEdgeBase.nullable(s0_2.a), EdgeToEdgeBase.nullable(s0_2.a), EdgeToEdgeBase.nullable(s0_2.a), s0_2.a, AttachmentApiDtoSerializer.instance, fieldSerializers[10]};
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        td.a_2.p(decoder, "decoder");
        g_2 serialDescriptor = SlideApiDtoSerializer.descriptor;
        mi.a_2 compositeDecoder = decoder.d(serialDescriptor);
        // The array is read once before the loop, and only index 10 is used.
        ki.b_2[] fieldSerializers = SlideApiDto.fieldSerializers;
        compositeDecoder.x();
        // One bit per decoded field, checked by the constructor
        int seen = 0;
        boolean reading = true;
        long id = 0L;
        String header = null;
        String body = null;
        Long storyId = null;
        long createdAt = 0L;
        Long updatedAt = null;
        Long createdBy = null;
        Long updatedBy = null;
        long attachmentId = 0L;
        AttachmentApiDto attachment = null;
        List actionButtons = null;
        while(true) {
            if(!reading) {
                break;
            }
            // Fields may arrive in any order. A repeated key overwrites its local and leaves its
            // bit set.
            int index = compositeDecoder.j(serialDescriptor);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    id = compositeDecoder.v(serialDescriptor, 0);
                    // Bit n marks index n. Index 10 sets 0x400 (1 << 10).
                    seen |= 1;
                    break;
                }
                case 1: {
                    header = compositeDecoder.t(serialDescriptor, 1);
                    seen |= 2;
                    break;
                }
                case 2: {
                    body = compositeDecoder.t(serialDescriptor, 2);
                    seen |= 4;
                    break;
                }
                case 3: {
                    storyId = (Long)compositeDecoder.F(serialDescriptor, 3, s0_2.a, storyId);
                    seen |= 8;
                    break;
                }
                case 4: {
                    createdAt = compositeDecoder.v(serialDescriptor, 4);
                    seen |= 0x10;
                    break;
                }
                case 5: {
                    updatedAt = (Long)compositeDecoder.F(serialDescriptor, 5, s0_2.a, updatedAt);
                    seen |= 0x20;
                    break;
                }
                case 6: {
                    createdBy = (Long)compositeDecoder.F(serialDescriptor, 6, s0_2.a, createdBy);
                    seen |= 0x40;
                    break;
                }
                case 7: {
                    updatedBy = (Long)compositeDecoder.F(serialDescriptor, 7, s0_2.a, updatedBy);
                    seen |= 0x80;
                    break;
                }
                case 8: {
                    attachmentId = compositeDecoder.v(serialDescriptor, 8);
                    seen |= 0x100;
                    break;
                }
                case 9: {
                    attachment = (AttachmentApiDto)compositeDecoder.k(serialDescriptor, 9, AttachmentApiDtoSerializer.instance, attachment);
                    seen |= 0x200;
                    break;
                }
                case 10: {
                    actionButtons = (List)compositeDecoder.k(serialDescriptor, 10, fieldSerializers[10], actionButtons);
                    seen |= 0x400;
                    break;
                }
                // Any index outside 0 to 10 fails decoding here.
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        compositeDecoder.b(serialDescriptor);
        // seen is passed on, and the constructor rejects the object unless all 11 bits are set.
        return new SlideApiDto(seen, id, header, body, storyId, createdAt, updatedAt, createdBy, updatedBy, attachmentId, attachment, actionButtons);
    }

    @Override
    public final g_2 getDescriptor() {
        return SlideApiDtoSerializer.descriptor;
    }

    @Override
    public final ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object object) {
        SlideApiDto value = (SlideApiDto)object;
        td.a_2.p(encoder, "encoder");
        td.a_2.p(value, "value");
        g_2 serialDescriptor = SlideApiDtoSerializer.descriptor;
        mi.b_2 compositeEncoder = encoder.d(serialDescriptor);
        // There is one call per index, 0 to 10, in descriptor order. slideId goes out under index
        // 0, whose serial name is "id".
        compositeEncoder.q(serialDescriptor, 0, value.slideId);
        compositeEncoder.l(1, value.header, serialDescriptor);
        compositeEncoder.l(2, value.body, serialDescriptor);
        compositeEncoder.o(serialDescriptor, 3, s0_2.a, value.storyId);
        compositeEncoder.q(serialDescriptor, 4, value.createdAt);
        compositeEncoder.o(serialDescriptor, 5, s0_2.a, value.updatedAt);
        compositeEncoder.o(serialDescriptor, 6, s0_2.a, value.createdBy);
        compositeEncoder.o(serialDescriptor, 7, s0_2.a, value.updatedBy);
        compositeEncoder.q(serialDescriptor, 8, value.attachmentId);
        compositeEncoder.k(serialDescriptor, 9, AttachmentApiDtoSerializer.instance, value.attachment);
        compositeEncoder.k(serialDescriptor, 10, SlideApiDto.fieldSerializers[10], value.actionButtons);
        compositeEncoder.b(serialDescriptor);
    }
}
