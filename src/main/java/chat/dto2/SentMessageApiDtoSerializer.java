/*
 * Converts SentMessageApiDto to and from kotlinx.serialization formats through a two-element
 * descriptor, with sender at index 0 and message at index 1. serialize writes both elements in
 * index order. deserialize loops over element indices until the end of the structure, tracking
 * which elements were read in a bit mask. The sender goes through UserSenderApiDtoSerializer and
 * the message through StatementPolymorphicSerializer.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import app.serialization.polymorphic.MessageDataApiDto;
import app.serialization.polymorphic.StatementPolymorphicSerializer;
import chat.dto.UserSenderApiDto;
import chat.dto.UserSenderApiDtoSerializer;

public final class SentMessageApiDtoSerializer implements GeneratedSerializer {
    /**
     * Set before the static block runs, since static initializers run in textual order, so the
     * descriptor receives a non-null reference.
     */
    public static final SentMessageApiDtoSerializer INSTANCE = new SentMessageApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Both elements are added as non-optional, so input that lacks either one fails in the DTO
        // constructor.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.event.SentMessageApiDto", INSTANCE, 2);
        descriptorBuilder.addElement("sender", false);
        descriptorBuilder.addElement("message", false);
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
        SentMessageApiDto value = (SentMessageApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = SentMessageApiDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeSerializableElement(descriptor, 0, UserSenderApiDtoSerializer.INSTANCE, value.sender);
        // The field of type MessageDataApiDto is encoded with StatementPolymorphicSerializer.
        // deserialize must use the same serializer for round trips to match.
        compositeEncoder.encodeSerializableElement(descriptor, 1, StatementPolymorphicSerializer.INSTANCE, value.message);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order follows element indices: the sender serializer first, the message serializer
        // second.
        return new KSerializer[]{UserSenderApiDtoSerializer.INSTANCE, StatementPolymorphicSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = SentMessageApiDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        // seen gets bit 1 for sender and bit 2 for message. i stays 1 until the decoder reports
        // -1.
        int seen = 0;
        int i = 1;
        UserSenderApiDto sender = null;
        MessageDataApiDto message = null;
        while (i != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    sender = (UserSenderApiDto) compositeDecoder.decodeSerializableElement(descriptor, 0, UserSenderApiDtoSerializer.INSTANCE, sender);
                    seen |= 1;
                } else {
                    // Only indices 0 and 1 exist, so any other value throws UnknownFieldException.
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    message = (MessageDataApiDto) compositeDecoder.decodeSerializableElement(descriptor, 1, StatementPolymorphicSerializer.INSTANCE, message);
                    seen |= 2;
                }
            } else {
                i = 0;
            }
        }
        compositeDecoder.endStructure(descriptor);
        // For example, input with only a sender leaves seen at 1, so the constructor's check
        // against 3 fails.
        return new SentMessageApiDto(seen, sender, message);
    }
}
