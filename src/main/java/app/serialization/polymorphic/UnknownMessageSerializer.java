package app.serialization.polymorphic;

import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.u1_2;

/**
 * Serializer for UnknownMessageDataApiDto with only id (index 0) and type (index 1), the same
 * layout as SpecialTypeMessageSerializer.
 */
public final class UnknownMessageSerializer implements f0_2 {

    public static final UnknownMessageSerializer INSTANCE;

    private static final li.g_2 descriptor;

    static {
        UnknownMessageSerializer unknownMessageSerializer = new UnknownMessageSerializer();
        INSTANCE = unknownMessageSerializer;
        // The count 2 must equal the number of elements added below.
        i1_2 pluginGeneratedSerialDescriptor = new i1_2("ru.telvotia.esys.shared.chat.data.dto.message.UnknownMessageDataApiDto", unknownMessageSerializer, 2);
        pluginGeneratedSerialDescriptor.c("id", false);
        pluginGeneratedSerialDescriptor.c("type", false);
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
        return new ki.b_2[]{stringSerializer, stringSerializer};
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
        while (reading) {
            // -1 ends the loop, and any other index besides 0 or 1 throws UnknownFieldException.
            // id sets bit 1 and type sets bit 2, giving 3 when both arrive.
            int index = composite.j(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = composite.t(serialDescriptor, 0);
                i |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                type = composite.t(serialDescriptor, 1);
                i |= 2;
            }
        }
        composite.b(serialDescriptor);
        return new UnknownMessageDataApiDto(i, id, type);
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object obj) {
        UnknownMessageDataApiDto value = (UnknownMessageDataApiDto) obj;
        td.a_2.p(encoder, "encoder");
        td.a_2.p(value, "value");
        li.g_2 serialDescriptor = descriptor;
        mi.b_2 composite = encoder.d(serialDescriptor);
        // Fields are written in index order, id then type.
        composite.l(0, value.id, serialDescriptor);
        composite.l(1, value.type, serialDescriptor);
        composite.b(serialDescriptor);
    }
}
