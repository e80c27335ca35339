/*
 * Converts SentChatMessageResponseApiDto to and from any kotlinx.serialization format through one
 * shared descriptor of six named elements. serialize writes the fields by index, in descriptor
 * order, inside a single structure. deserialize reads elements in whatever order the decoder
 * reports them and records each one in a bit mask. It then hands the values and the mask to the
 * DTO constructor, which fails if any field was missing. The nested message field is delegated to
 * SentMessageApiDtoSerializer.
 */
package chat.dto2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class SentChatMessageResponseApiDtoSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so that it is already set when the descriptor is built with
     * it, since static initializers run in textual order.
     */
    public static final SentChatMessageResponseApiDtoSerializer INSTANCE = new SentChatMessageResponseApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element names are the wire keys, with user_id, from_user and created_at in snake_case.
        // Their positions 0 to 5 are the indices used by serialize, childSerializers and
        // deserialize. Each element is added with false, so none is optional.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.event.SentChatMessageResponseApiDto", INSTANCE, 6);
        descriptorBuilder.addElement("id", false);
        descriptorBuilder.addElement("message", false);
        descriptorBuilder.addElement("user_id", false);
        descriptorBuilder.addElement("from_user", false);
        descriptorBuilder.addElement("created_at", false);
        descriptorBuilder.addElement("type", false);
        descriptor = descriptorBuilder;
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
    public final void serialize(Encoder encoder, Object obj) {
        SentChatMessageResponseApiDto value = (SentChatMessageResponseApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = SentChatMessageResponseApiDtoSerializer.descriptor;
        // Every encode call below must pass this same descriptor and the element index that
        // matches the addElement order.
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeLongElement(descriptor, 0, value.id);
        // The nested object is delegated to SentMessageApiDtoSerializer rather than to a primitive
        // encoder.
        compositeEncoder.encodeSerializableElement(descriptor, 1, SentMessageApiDtoSerializer.INSTANCE, value.message);
        compositeEncoder.encodeLongElement(descriptor, 2, value.userId);
        compositeEncoder.encodeBooleanElement(descriptor, 3, value.fromUser);
        compositeEncoder.encodeLongElement(descriptor, 4, value.createdAt);
        compositeEncoder.encodeStringElement(descriptor, 5, value.type);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Each array position equals the element index. The one LongSerializer instance serves id,
        // userId and createdAt.
        KSerializer[] serializers = new KSerializer[6];
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        serializers[0] = longSerializer;
        serializers[1] = SentMessageApiDtoSerializer.INSTANCE;
        serializers[2] = longSerializer;
        serializers[3] = BooleanSerializer.INSTANCE;
        serializers[4] = longSerializer;
        serializers[5] = StringSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = SentChatMessageResponseApiDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        // seen collects one bit per decoded element, 1 << index. i is the loop flag, cleared when
        // the structure ends.
        int seen = 0;
        int i = 1;
        boolean fromUser = false;
        // These defaults stand in for fields that are absent. They never reach a returned object,
        // because the constructor rejects an incomplete mask.
        SentMessageApiDto message = null;
        String type = null;
        long id = 0;
        long userId = 0;
        long createdAt = 0;
        while (i != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
                case -1:
                    i = 0;
                    break;
                case 0:
                    id = compositeDecoder.decodeLongElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // Passes the current message, null on the first read, as the previous-value
                    // argument.
                    message = (SentMessageApiDto) compositeDecoder.decodeSerializableElement(descriptor, 1, SentMessageApiDtoSerializer.INSTANCE, message);
                    seen |= 2;
                    break;
                case 2:
                    userId = compositeDecoder.decodeLongElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    fromUser = compositeDecoder.decodeBooleanElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    createdAt = compositeDecoder.decodeLongElement(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    type = compositeDecoder.decodeStringElement(descriptor, 5);
                    seen |= 32;
                    break;
                // Any index beyond 5 means the decoder reported an element that is not in the
                // descriptor.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);
        // For example, a payload that lacks type ends with seen 31, so the constructor's check
        // against 63 fails.
        return new SentChatMessageResponseApiDto(seen, id, message, userId, fromUser, createdAt, type);
    }
}
