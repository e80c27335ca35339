package app.serialization.polymorphic;

import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.u1_2;

/**
 * Serializer for TextMessageDataApiDto with id (0), type (1) and text (2). All three are plain
 * strings, with no slot wrapped for null.
 */
public final class TextMessageSerializer implements f0_2 {

    public static final TextMessageSerializer INSTANCE;

    private static final li.g_2 descriptor;

    static {
        TextMessageSerializer textMessageSerializer = new TextMessageSerializer();
        INSTANCE = textMessageSerializer;
        // The count 3 must equal the number of elements added below.
        i1_2 pluginGeneratedSerialDescriptor = new i1_2("ru.telvotia.esys.shared.chat.data.dto.message.TextMessageDataApiDto", textMessageSerializer, 3);
        pluginGeneratedSerialDescriptor.c("id", false);
        pluginGeneratedSerialDescriptor.c("type", false);
        pluginGeneratedSerialDescriptor.c("text", false);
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
        return new ki.b_2[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        td.a_2.p(decoder, "decoder");
        li.g_2 serialDescriptor = descriptor;
        mi.a_2 composite = decoder.d(serialDescriptor);
        composite.x();
        boolean reading = true;
        int i = 0;
        String id = null;
        String type = null;
        String text = null;
        while (reading) {
            // -1 ends the loop, and an index above 2 throws UnknownFieldException. Each index k
            // sets bit 1 << k in i, so all three present gives 7. A repeated key overwrites the
            // earlier value.
            int index = composite.j(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = composite.t(serialDescriptor, 0);
                i |= 1;
            } else if (index == 1) {
                type = composite.t(serialDescriptor, 1);
                i |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                text = composite.t(serialDescriptor, 2);
                i |= 4;
            }
        }
        composite.b(serialDescriptor);
        // A missing field is reported by the constructor through its presence check, not here.
        return new TextMessageDataApiDto(i, id, type, text);
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object obj) {
        TextMessageDataApiDto value = (TextMessageDataApiDto) obj;
        td.a_2.p(encoder, "encoder");
        td.a_2.p(value, "value");
        li.g_2 serialDescriptor = descriptor;
        mi.b_2 composite = encoder.d(serialDescriptor);
        // Fields are written in index order, matching the descriptor.
        composite.l(0, value.id, serialDescriptor);
        composite.l(1, value.type, serialDescriptor);
        composite.l(2, value.text, serialDescriptor);
        composite.b(serialDescriptor);
    }
}
