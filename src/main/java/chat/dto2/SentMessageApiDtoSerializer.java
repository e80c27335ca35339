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

/**
 * Serializer for SentMessageApiDto, which pairs a sender with a polymorphic message body.
 */
public final class SentMessageApiDtoSerializer implements GeneratedSerializer {
    public static final SentMessageApiDtoSerializer INSTANCE = new SentMessageApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Two required elements: index 0 is "sender" and index 1 is "message". The same order is
        // used in serialize, deserialize and childSerializers.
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
        Intrinsics.p(encoder, "encoder");
        Intrinsics.p(value, "value");
        SerialDescriptor descriptor = SentMessageApiDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.d(descriptor);
        compositeEncoder.k(descriptor, 0, UserSenderApiDtoSerializer.INSTANCE, value.sender);
        // The body goes through StatementPolymorphicSerializer, so the concrete MessageDataApiDto
        // subtype is decided by that serializer, not here.
        compositeEncoder.k(descriptor, 1, StatementPolymorphicSerializer.INSTANCE, value.message);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{UserSenderApiDtoSerializer.INSTANCE, StatementPolymorphicSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.p(decoder, "decoder");
        SerialDescriptor descriptor = SentMessageApiDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.d(descriptor);
        compositeDecoder.x();
        // Bit 0 marks sender and bit 1 marks message. The constructor requires both, mask 3.
        int seen = 0;
        int i = 1;
        UserSenderApiDto sender = null;
        MessageDataApiDto message = null;
        while (i != 0) {
            int index = compositeDecoder.j(descriptor);
            // Index -1 ends the loop. Any index other than 0 or 1 throws UnknownFieldException.
            if (index != -1) {
                if (index == 0) {
                    sender = (UserSenderApiDto) compositeDecoder.k(descriptor, 0, UserSenderApiDtoSerializer.INSTANCE, sender);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    message = (MessageDataApiDto) compositeDecoder.k(descriptor, 1, StatementPolymorphicSerializer.INSTANCE, message);
                    seen |= 2;
                }
            } else {
                i = 0;
            }
        }
        compositeDecoder.b(descriptor);
        return new SentMessageApiDto(seen, sender, message);
    }
}
