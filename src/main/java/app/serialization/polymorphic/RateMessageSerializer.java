/*
 * Converts RateMessageDataApiDto to and from kotlinx.serialization formats through one shared
 * instance. Its descriptor lists id, type and rate as required elements with indexes 0 to 2.
 * deserialize gathers them in any order into a bit mask that the DTO constructor checks, and
 * serialize writes them back in index order.
 */
package app.serialization.polymorphic;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class RateMessageSerializer implements GeneratedSerializer {

    public static final RateMessageSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        RateMessageSerializer rateMessageSerializer = new RateMessageSerializer();
        INSTANCE = rateMessageSerializer;
        // The element count 3 must match the addElement calls and the mask 7 in the DTO; passing
        // false makes every key required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.message.RateMessageDataApiDto", rateMessageSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("rate", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Two strings then an int, in descriptor order.
        return new KSerializer[]{stringSerializer, stringSerializer, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // The result is not used, so the index loop below always does the reading.
        composite.decodeSequentially();
        int i = 0;
        boolean reading = true;
        // These defaults stand only until the matching element arrives. An absent element leaves
        // its bit clear, and the constructor throws.
        int rate = 0;
        String id = null;
        String type = null;
        while (reading) {
            // -1 signals the end of the structure; other values are element indexes, in whatever
            // order the input holds them.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = composite.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (index == 1) {
                type = composite.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            } else {
                // Any index other than 0, 1 or 2 is an element that the descriptor does not
                // define.
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                rate = composite.decodeIntElement(serialDescriptor, 2);
                i |= 4;
            }
        }
        composite.endStructure(serialDescriptor);
        // Example: input with only id and type yields i = 3, which the constructor rejects.
        return new RateMessageDataApiDto(i, id, type, rate);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A null value passes the cast and is stopped by the check below.
        RateMessageDataApiDto value = (RateMessageDataApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeStringElement(serialDescriptor, 0, value.id);
        composite.encodeStringElement(serialDescriptor, 1, value.type);
        composite.encodeIntElement(serialDescriptor, 2, value.rate);
        composite.endStructure(serialDescriptor);
    }
}
