/*
 * Converts ChatMessageErrorApiDto to and from kotlinx.serialization formats. The descriptor maps
 * index 0 to "uuid" and index 1 to "http_error_code", so the snake-case wire key feeds the
 * httpErrorCode field. Decoding collects both values plus a presence mask and leaves the
 * completeness check to the DTO constructor. Encoding writes both values in index order.
 */
package chat.dto2;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageErrorApiDtoSerializer implements GeneratedSerializer {
    public static final ChatMessageErrorApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChatMessageErrorApiDtoSerializer chatMessageErrorApiDtoSerializer = new ChatMessageErrorApiDtoSerializer();
        INSTANCE = chatMessageErrorApiDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.event.ChatMessageErrorApiDto", chatMessageErrorApiDtoSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("uuid", false);
        // Both elements are required: false means no default value may stand in for a missing key.
        pluginGeneratedSerialDescriptor.addElement("http_error_code", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the descriptor indices: a string serializer for uuid, then a long
        // serializer for the code.
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();
        String str = null;
        boolean z = true;
        // j = 0 and str = null are only starting values. If either key is absent its bit stays
        // clear and the constructor throws, so these starting values never end up in a returned
        // object.
        long j = 0;
        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (decodeElementIndex != 1) {
                // Indices other than 0 and 1 abort decoding with UnknownFieldException.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                j = beginStructure.decodeLongElement(serialDescriptor, 1);
                i |= 2;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // For example, {"uuid":"x","http_error_code":404} sets mask 1 | 2 = 3 and yields code 404.
        // Leaving out http_error_code gives mask 1, and construction fails.
        return new ChatMessageErrorApiDto(i, j, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ChatMessageErrorApiDto chatMessageErrorApiDto = (ChatMessageErrorApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(chatMessageErrorApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Always writes both elements, uuid first and the code second.
        beginStructure.encodeStringElement(serialDescriptor, 0, chatMessageErrorApiDto.uuid);
        beginStructure.encodeLongElement(serialDescriptor, 1, chatMessageErrorApiDto.httpErrorCode);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
