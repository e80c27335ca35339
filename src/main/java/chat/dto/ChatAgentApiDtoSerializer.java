/*
 * Converts ChatAgentApiDto to and from any kotlinx.serialization format through one shared
 * instance and a fixed two-element descriptor. Both directions use element index 0 for the
 * required string name and index 1 for the nullable string photo, and childSerializers lists
 * matching serializers in the same order. deserialize records each element it reads in a bit mask,
 * and the DTO constructor checks that mask after the structure is closed, so a missing element
 * fails only then.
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


public final class ChatAgentApiDtoSerializer implements GeneratedSerializer {

    public static final ChatAgentApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChatAgentApiDtoSerializer chatAgentApiDtoSerializer = new ChatAgentApiDtoSerializer();
        INSTANCE = chatAgentApiDtoSerializer;
        // INSTANCE is assigned before the descriptor is built because the descriptor keeps a
        // reference to this serializer; the count 2 must match the number of addElement calls
        // below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.ChatAgentApiDto", chatAgentApiDtoSerializer, 2);
        // false marks the element as not optional, so input lacking it is rejected through the
        // constructor's mask check; this holds for photo too, although its value may be null.
        pluginDescriptor.addElement("name", false);
        pluginDescriptor.addElement("photo", false);
        descriptor = pluginDescriptor;
    }

    @Override // GeneratedSerializer
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Wrapping the second entry with getNullable lets the photo slot accept null, matching the
        // nullable decode and encode calls for index 1.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override // DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();
        String name = null;
        String photo = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            // -1 means no elements remain; any index above 1 lies outside the descriptor and
            // raises UnknownFieldException; a repeated key overwrites the earlier value and sets
            // the same bit again.
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                name = beginStructure.decodeStringElement(serialDescriptor, 0);
                seen |= 0x1;
            } else if (index == 1) {
                // The current photo value is passed as the previous value of the element, and a
                // null input leaves photo null while still setting bit 1.
                photo = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, photo);
                seen |= 0x2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Trace: input holding only name yields seen 1, which the constructor rejects because 1 &
        // 3 is not 3; both keys present yield 3 and succeed.
        return new ChatAgentApiDto(seen, name, photo);
    }

    @Override // KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        // A null value passes this cast and is then rejected by the check below; an object of
        // another type fails the cast with ClassCastException.
        ChatAgentApiDto value = (ChatAgentApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, value.name);
        // A null photo is handed to the encoder as is, and how it appears in the output depends on
        // the format.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.photo);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        // The DTO has no type parameters, so there is nothing to supply here.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
