/*
 * Converts UnknownMessageDataApiDto to and from kotlinx.serialization formats through one shared
 * instance. Its descriptor has two required string elements, id at index 0 and type at index 1.
 * deserialize collects them in any order into a bit mask that the DTO constructor checks, and
 * serialize emits them in index order.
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
import kotlinx.serialization.internal.StringSerializer;

public final class UnknownMessageSerializer implements GeneratedSerializer {

    public static final UnknownMessageSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        UnknownMessageSerializer unknownMessageSerializer = new UnknownMessageSerializer();
        INSTANCE = unknownMessageSerializer;
        // The count 2 must match the addElement calls and the mask 3 in the DTO; false makes each
        // key required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.message.UnknownMessageDataApiDto", unknownMessageSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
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
        // One string serializer per element, in descriptor order.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Its result goes unused, so the index loop always reads the elements.
        composite.decodeSequentially();
        boolean reading = true;
        int i = 0;
        String id = null;
        String type = null;
        while (reading) {
            // -1 means the structure has ended; any other value is the index of the next element.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = composite.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else {
                // The descriptor does not define indexes other than 0 and 1, so they are rejected.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                type = composite.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            }
        }
        composite.endStructure(serialDescriptor);
        // Example: input with only type leaves i at 2, and the constructor throws for id.
        return new UnknownMessageDataApiDto(i, id, type);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast fails for other types; a null value is stopped by the check two lines down.
        UnknownMessageDataApiDto value = (UnknownMessageDataApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeStringElement(serialDescriptor, 0, value.id);
        composite.encodeStringElement(serialDescriptor, 1, value.type);
        // Closes the structure that beginStructure opened.
        composite.endStructure(serialDescriptor);
    }
}
