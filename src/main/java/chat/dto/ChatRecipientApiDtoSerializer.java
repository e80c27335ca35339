/*
 * Converts ChatRecipientApiDto to and from any kotlinx.serialization format through one shared
 * instance and a one-element descriptor whose only element is the long id at index 0. deserialize
 * reads elements until the decoder reports the end, marks the id in a bit mask, and passes that
 * mask to the DTO constructor, which throws when the id was never read. serialize writes the id as
 * a primitive long.
 */
package chat.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ChatRecipientApiDtoSerializer implements GeneratedSerializer {

    public static final ChatRecipientApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChatRecipientApiDtoSerializer chatRecipientApiDtoSerializer = new ChatRecipientApiDtoSerializer();
        INSTANCE = chatRecipientApiDtoSerializer;
        // INSTANCE is assigned before the descriptor is built because the descriptor refers to it;
        // the count 1 matches the single addElement call.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.ChatRecipientApiDto", chatRecipientApiDtoSerializer, 1);
        pluginDescriptor.addElement("id", false);
        descriptor = pluginDescriptor;
    }

    @Override // GeneratedSerializer
    public KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE};
    }

    @Override // DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();
        boolean decoding = true;
        // id starts at 0, but the constructor throws unless bit 0 is set, so a missing id never
        // yields a recipient with id 0.
        long id = 0;
        int seen = 0;
        while (decoding) {
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else {
                // Any index other than -1 and 0 lies outside the descriptor and throws.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The id is read as a primitive long, with no nullable wrapper; a repeated key
                // overwrites the earlier value.
                id = beginStructure.decodeLongElement(serialDescriptor, 0);
                seen |= 0x1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Trace: input with the id sets seen to 1 and succeeds; input with no elements leaves seen
        // 0 and makes the constructor throw.
        return new ChatRecipientApiDto(seen, id);
    }

    @Override // KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        // A null value passes the cast and is rejected by the check below; an object of another
        // type fails with ClassCastException.
        ChatRecipientApiDto value = (ChatRecipientApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeLongElement(serialDescriptor, 0, value.id);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        // The recipient type has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
