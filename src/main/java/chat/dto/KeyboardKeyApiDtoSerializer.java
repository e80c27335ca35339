/*
 * Converts KeyboardKeyApiDto to and from any kotlinx.serialization format through one shared
 * instance and a four-element descriptor. Indices 0 to 3 are id, title, text and image; id and
 * text are plain strings, while title and image go through a nullable string serializer.
 * deserialize accepts the elements in any order, sets one bit per element read, and hands the mask
 * to the DTO constructor, which throws unless all four bits are set. serialize writes all four
 * elements in index order, nulls included.
 */
package chat.dto;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;


public final class KeyboardKeyApiDtoSerializer implements GeneratedSerializer {

    public static final KeyboardKeyApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        KeyboardKeyApiDtoSerializer keyboardKeyApiDtoSerializer = new KeyboardKeyApiDtoSerializer();
        INSTANCE = keyboardKeyApiDtoSerializer;
        // INSTANCE comes first because the descriptor refers to it; the count 4 and the order of
        // the addElement calls define the indices that every method below uses.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.KeyboardKeyApiDto", keyboardKeyApiDtoSerializer, 4);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("title", false);
        pluginDescriptor.addElement("text", false);
        pluginDescriptor.addElement("image", false);
        descriptor = pluginDescriptor;
    }

    @Override // GeneratedSerializer
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries follow index order: plain strings at 0 and 2, nullable-wrapped strings at 1 and
        // 3.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override // DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();
        String id = null;
        String title = null;
        String text = null;
        String image = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            // -1 ends the loop, indices 0 to 2 are handled directly, and the final branch accepts
            // only 3 before anything else throws UnknownFieldException.
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // id and text use decodeStringElement and so are never null, matching the non-null
                // fields they fill.
                id = beginStructure.decodeStringElement(serialDescriptor, 0);
                seen |= 0x1;
            } else if (index == 1) {
                // A null title in the input keeps title null but still sets bit 1, so the key must
                // be present.
                title = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, title);
                seen |= 0x2;
            } else if (index == 2) {
                text = beginStructure.decodeStringElement(serialDescriptor, 2);
                // The bits used are 1, 2, 4 and 8, which sum to the 15 the constructor demands.
                seen |= 0x4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                image = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, image);
                seen |= 0x8;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Trace: all four keys present give seen 15 and succeed; id, text and image without title
        // give 13, and 13 & 15 = 13 throws.
        return new KeyboardKeyApiDto(seen, id, title, text, image);
    }

    @Override // KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        // A null value passes the cast and is rejected by the check below; an object of another
        // type fails with ClassCastException.
        KeyboardKeyApiDto value = (KeyboardKeyApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, value.id);
        // One StringSerializer instance serves both nullable elements, title and image.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, value.title);
        beginStructure.encodeStringElement(serialDescriptor, 2, value.text);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, value.image);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        // The button type has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
