package app.serialization.polymorphic;

import hf.i0_2;

import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.s0_2;
import ni.u1_2;

/**
 * Serializer for MultimediaMessageDataApiDto with thirteen fields. Element indices 0–12 are fixed
 * by the order of the c(...) calls in the static block. childSerializers, deserialize and
 * serialize must all use the same numbering.
 */
public final class MultimediaMessageSerializer implements f0_2 {

    public static final MultimediaMessageSerializer INSTANCE;

    private static final li.g_2 descriptor;

    static {
        MultimediaMessageSerializer multimediaMessageSerializer = new MultimediaMessageSerializer();
        INSTANCE = multimediaMessageSerializer;
        // The count 13 must equal the number of elements added below.
        i1_2 pluginGeneratedSerialDescriptor = new i1_2("ru.telvotia.esys.shared.chat.data.dto.message.MultimediaMessageDataApiDto", multimediaMessageSerializer, 13);
        pluginGeneratedSerialDescriptor.c("id", false);
        pluginGeneratedSerialDescriptor.c("type", false);
        pluginGeneratedSerialDescriptor.c("file", false);
        pluginGeneratedSerialDescriptor.c("file_name", false);
        pluginGeneratedSerialDescriptor.c("thumb", false);
        pluginGeneratedSerialDescriptor.c("emoji", false);
        pluginGeneratedSerialDescriptor.c("duration", false);
        pluginGeneratedSerialDescriptor.c("width", false);
        pluginGeneratedSerialDescriptor.c("height", false);
        pluginGeneratedSerialDescriptor.c("text", false);
        pluginGeneratedSerialDescriptor.c("performer", false);
        pluginGeneratedSerialDescriptor.c("title", false);
        pluginGeneratedSerialDescriptor.c("file_size", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }

    @Override
    public final li.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final ki.b_2[] childSerializers() {
        u1_2 stringSerializer = u1_2.a;
        s0_2 longSerializer = s0_2.a;
        // There is one entry per index 0–12. Slots 4–11 are wrapped with i0_2.r0 and line up with
        // the fields declared as String or Long objects. id, type, file, fileName and fileSize use
        // the plain serializers.
        return new ki.b_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, i0_2.r0(stringSerializer), i0_2.r0(stringSerializer), i0_2.r0(longSerializer), i0_2.r0(longSerializer), i0_2.r0(longSerializer), i0_2.r0(stringSerializer), i0_2.r0(stringSerializer), i0_2.r0(stringSerializer), longSerializer};
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        td.a_2.p(decoder, "decoder");
        li.g_2 serialDescriptor = descriptor;
        mi.a_2 composite = decoder.d(serialDescriptor);
        composite.x();
        String id = null;
        String type = null;
        String file = null;
        String fileName = null;
        String thumb = null;
        String emoji = null;
        Long duration = null;
        Long width = null;
        Long height = null;
        String text = null;
        String performer = null;
        String title = null;
        // This stays 0 if file_size never arrives, but then bit 4096 is missing and the
        // constructor rejects the result.
        long fileSize = 0L;
        int i = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop, and any other index outside 0–12 throws UnknownFieldException.
            int index = composite.j(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.t(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    type = composite.t(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    file = composite.t(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    fileName = composite.t(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    thumb = (String) composite.F(serialDescriptor, 4, u1_2.a, thumb);
                    i |= 16;
                    break;
                case 5:
                    emoji = (String) composite.F(serialDescriptor, 5, u1_2.a, emoji);
                    i |= 32;
                    break;
                case 6:
                    duration = (Long) composite.F(serialDescriptor, 6, s0_2.a, duration);
                    i |= 64;
                    break;
                case 7:
                    width = (Long) composite.F(serialDescriptor, 7, s0_2.a, width);
                    i |= 128;
                    break;
                case 8:
                    height = (Long) composite.F(serialDescriptor, 8, s0_2.a, height);
                    i |= 256;
                    break;
                case 9:
                    text = (String) composite.F(serialDescriptor, 9, u1_2.a, text);
                    i |= 512;
                    break;
                case 10:
                    performer = (String) composite.F(serialDescriptor, 10, u1_2.a, performer);
                    i |= 1024;
                    break;
                case 11:
                    title = (String) composite.F(serialDescriptor, 11, u1_2.a, title);
                    i |= 2048;
                    break;
                case 12:
                    fileSize = composite.v(serialDescriptor, 12);
                    i |= 4096;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.b(serialDescriptor);
        // The presence bits in i are checked by the constructor, not here, so a missing field
        // fails only at this call.
        return new MultimediaMessageDataApiDto(i, id, type, file, fileName, thumb, emoji, duration, width, height, text, performer, title, fileSize);
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object obj) {
        MultimediaMessageDataApiDto value = (MultimediaMessageDataApiDto) obj;
        td.a_2.p(encoder, "encoder");
        td.a_2.p(value, "value");
        li.g_2 serialDescriptor = descriptor;
        mi.b_2 composite = encoder.d(serialDescriptor);
        // Fields are written in index order: 0–3 through l, the nullable 4–11 through o with their
        // serializer, and fileSize through q as a primitive long.
        composite.l(0, value.id, serialDescriptor);
        composite.l(1, value.type, serialDescriptor);
        composite.l(2, value.file, serialDescriptor);
        composite.l(3, value.fileName, serialDescriptor);
        u1_2 stringSerializer = u1_2.a;
        composite.o(serialDescriptor, 4, stringSerializer, value.thumb);
        composite.o(serialDescriptor, 5, stringSerializer, value.emoji);
        s0_2 longSerializer = s0_2.a;
        composite.o(serialDescriptor, 6, longSerializer, value.duration);
        composite.o(serialDescriptor, 7, longSerializer, value.width);
        composite.o(serialDescriptor, 8, longSerializer, value.height);
        composite.o(serialDescriptor, 9, stringSerializer, value.text);
        composite.o(serialDescriptor, 10, stringSerializer, value.performer);
        composite.o(serialDescriptor, 11, stringSerializer, value.title);
        composite.q(serialDescriptor, 12, value.fileSize);
        composite.b(serialDescriptor);
    }
}
