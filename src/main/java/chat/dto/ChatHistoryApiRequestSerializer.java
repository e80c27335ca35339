/*
 * Converts ChatHistoryApiRequest to and from any kotlinx.serialization format through one shared
 * instance. Element 0 is the pagination structure, handled by PaginationApiRequestSerializer, and
 * element 1 is a nullable long written under the key message_id. deserialize collects the elements
 * in any order the decoder reports them, tracks them in a bit mask, and leaves it to the DTO
 * constructor to reject input missing either one. serialize always writes both elements in index
 * order.
 */
package chat.dto;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import api.dto.PaginationApiRequest;
import api.dto.PaginationApiRequestSerializer;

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


public final class ChatHistoryApiRequestSerializer implements GeneratedSerializer {

    public static final ChatHistoryApiRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChatHistoryApiRequestSerializer chatHistoryApiRequestSerializer = new ChatHistoryApiRequestSerializer();
        INSTANCE = chatHistoryApiRequestSerializer;
        // INSTANCE is set first because the descriptor holds a reference to it; the element count
        // 2 must match the addElement calls.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.ChatHistoryApiRequest", chatHistoryApiRequestSerializer, 2);
        pluginDescriptor.addElement("pagination", false);
        // The serial key is message_id, so input and output use that name rather than the Java
        // field name messageId.
        pluginDescriptor.addElement("message_id", false);
        descriptor = pluginDescriptor;
    }

    @Override // GeneratedSerializer
    public KSerializer[] childSerializers() {
        // The order follows the element indices: pagination's serializer, then a nullable
        // LongSerializer for message_id.
        return new KSerializer[]{PaginationApiRequestSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    @Override // DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();
        PaginationApiRequest paginationApiRequest = null;
        Long l = null;
        int seen = 0;
        boolean decoding = true;
        while (decoding) {
            // -1 ends the loop; any index other than 0 or 1 throws UnknownFieldException.
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // pagination is read as a nested structure by PaginationApiRequestSerializer; a
                // repeated key replaces the earlier value and leaves bit 0 set.
                paginationApiRequest = (PaginationApiRequest) beginStructure.decodeSerializableElement(serialDescriptor, 0, PaginationApiRequestSerializer.INSTANCE, paginationApiRequest);
                seen |= 0x1;
            } else if (index == 1) {
                // A null message_id in the input yields a null Long here, yet still sets bit 1,
                // which the constructor requires.
                l = (Long) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, LongSerializer.INSTANCE, l);
                seen |= 0x2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Trace: both keys present, even with message_id null, give seen 3 and succeed; only
        // pagination gives seen 1 and throws a missing field exception.
        return new ChatHistoryApiRequest(seen, paginationApiRequest, l);
    }

    @Override // KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        // A null value passes the cast and is rejected by the check below; an object of another
        // type fails with ClassCastException.
        ChatHistoryApiRequest value = (ChatHistoryApiRequest) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, PaginationApiRequestSerializer.INSTANCE, value.pagination);
        // A null messageId is handed to the encoder as null.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, LongSerializer.INSTANCE, value.messageId);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        // The request has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
