/*
 * Converts ConnectToChatApiDto to and from kotlinx.serialization formats with a one-element
 * descriptor whose only key, "user_id", maps to the userId field. Decoding reads that long and
 * records its presence in bit 0 of a mask, which it passes to the DTO constructor along with the
 * value. Encoding writes userId alone.
 */
package chat.dto2;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectToChatApiDtoSerializer implements GeneratedSerializer {
    public static final ConnectToChatApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ConnectToChatApiDtoSerializer connectToChatApiDtoSerializer = new ConnectToChatApiDtoSerializer();
        INSTANCE = connectToChatApiDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.event.ConnectToChatApiDto", connectToChatApiDtoSerializer, 1);
        // A required element; false means it is not optional.
        pluginGeneratedSerialDescriptor.addElement("user_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Holds a single entry, the long serializer for user_id, at the same index as in the
        // descriptor.
        return new KSerializer[]{LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();
        boolean z = true;
        // If "user_id" is absent, the loop ends with j = 0 and i = 0, and both go to the
        // constructor unchanged; this serializer does no further check of its own.
        long j = 0;
        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex != 0) {
                // Any index other than 0 aborts decoding with UnknownFieldException.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                j = beginStructure.decodeLongElement(serialDescriptor, 0);
                i |= 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // For example, {"user_id":42} sets mask 1 and passes 42 as the user id.
        return new ConnectToChatApiDto(i, j);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConnectToChatApiDto connectToChatApiDto = (ConnectToChatApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(connectToChatApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Writes exactly one long element, at index 0.
        beginStructure.encodeLongElement(serialDescriptor, 0, connectToChatApiDto.userId);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
