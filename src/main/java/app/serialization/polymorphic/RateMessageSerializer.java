package app.serialization.polymorphic;

import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.m0_2;
import ni.u1_2;

/**
 * Serializer for RateMessageDataApiDto with elements id (0), type (1) and rate (2). These indices
 * must match across the descriptor, childSerializers, deserialize and serialize.
 */
public final class RateMessageSerializer implements f0_2 {

    public static final RateMessageSerializer INSTANCE;

    private static final li.g_2 descriptor;

    static {
        RateMessageSerializer rateMessageSerializer = new RateMessageSerializer();
        INSTANCE = rateMessageSerializer;
        // The count 3 must equal the number of elements added below.
        i1_2 pluginGeneratedSerialDescriptor = new i1_2("ru.telvotia.esys.shared.chat.data.dto.message.RateMessageDataApiDto", rateMessageSerializer, 3);
        pluginGeneratedSerialDescriptor.c("id", false);
        pluginGeneratedSerialDescriptor.c("type", false);
        pluginGeneratedSerialDescriptor.c("rate", false);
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
        // m0_2.a is the serializer for index 2, the int rate field.
        return new ki.b_2[]{stringSerializer, stringSerializer, m0_2.a};
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        td.a_2.p(decoder, "decoder");
        li.g_2 serialDescriptor = descriptor;
        mi.a_2 composite = decoder.d(serialDescriptor);
        composite.x();
        int i = 0;
        boolean reading = true;
        // This stays 0 if rate never arrives; the constructor then rejects the result for the
        // missing bit 4.
        int rate = 0;
        String id = null;
        String type = null;
        while (reading) {
            // -1 ends the loop, and any index above 2 throws UnknownFieldException. Each accepted
            // index k sets bit 1 << k in i, so all three fields give 7. A repeated key overwrites
            // the earlier value.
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
                rate = composite.r(serialDescriptor, 2);
                i |= 4;
            }
        }
        composite.b(serialDescriptor);
        return new RateMessageDataApiDto(i, id, type, rate);
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object obj) {
        RateMessageDataApiDto value = (RateMessageDataApiDto) obj;
        td.a_2.p(encoder, "encoder");
        td.a_2.p(value, "value");
        li.g_2 serialDescriptor = descriptor;
        mi.b_2 composite = encoder.d(serialDescriptor);
        // Fields are written in index order, with rate going through r as a primitive int.
        composite.l(0, value.id, serialDescriptor);
        composite.l(1, value.type, serialDescriptor);
        composite.r(2, value.rate, serialDescriptor);
        composite.b(serialDescriptor);
    }
}
