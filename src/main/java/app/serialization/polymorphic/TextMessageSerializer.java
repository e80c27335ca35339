/*
 * Converts TextMessageDataApiDto to and from kotlinx.serialization formats through one shared
 * instance. The descriptor fixes three required string elements, id, type and text, at indexes 0
 * to 2. deserialize reads them in any order into a bit mask that the DTO constructor checks, and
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
import kotlinx.serialization.internal.StringSerializer;

public final class TextMessageSerializer implements GeneratedSerializer {

    public static final TextMessageSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        TextMessageSerializer textMessageSerializer = new TextMessageSerializer();
        INSTANCE = textMessageSerializer;
        // The count 3 must match the addElement calls and the mask 7 in the DTO; false makes each
        // key required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.message.TextMessageDataApiDto", textMessageSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("text", false);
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
        // Three string serializers, one per element in index order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // The returned flag is not used, so the loop always does the reading.
        composite.decodeSequentially();
        boolean reading = true;
        int i = 0;
        String id = null;
        String type = null;
        String text = null;
        while (reading) {
            // -1 ends the structure; any other value names the element to read next.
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
                // Only indexes 0 to 2 exist, so anything else is rejected.
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                text = composite.decodeStringElement(serialDescriptor, 2);
                i |= 4;
            }
        }
        composite.endStructure(serialDescriptor);
        // Example: input with id and text but no type gives i = 5, which the constructor rejects.
        return new TextMessageDataApiDto(i, id, type, text);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A null value survives the cast and is caught by the check two lines down.
        TextMessageDataApiDto value = (TextMessageDataApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        // Elements are written in index order, matching the descriptor.
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeStringElement(serialDescriptor, 0, value.id);
        composite.encodeStringElement(serialDescriptor, 1, value.type);
        composite.encodeStringElement(serialDescriptor, 2, value.text);
        // Must follow the last element and pair with beginStructure.
        composite.endStructure(serialDescriptor);
    }
}
