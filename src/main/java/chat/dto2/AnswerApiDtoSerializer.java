/*
 * Converts AnswerApiDto to and from kotlinx.serialization formats using a fixed three-element
 * descriptor. deserialize accepts elements in any order by index and records each one seen in a
 * bit mask. It then leaves the completeness check to the AnswerApiDto constructor. serialize
 * writes sender, recipient and message in index order, with message handled by
 * StatementPolymorphicSerializer.
 */
package chat.dto2;

import app.serialization.polymorphic.MessageDataApiDto;
import app.serialization.polymorphic.StatementPolymorphicSerializer;
import chat.dto.ChatAgentApiDto;
import chat.dto.ChatAgentApiDtoSerializer;
import chat.dto.ChatRecipientApiDto;
import chat.dto.ChatRecipientApiDtoSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerApiDtoSerializer implements GeneratedSerializer {
    public static final AnswerApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AnswerApiDtoSerializer answerApiDtoSerializer = new AnswerApiDtoSerializer();
        INSTANCE = answerApiDtoSerializer;
        // The serial name and element order define the wire shape: index 0 is "sender", 1 is
        // "recipient" and 2 is "message". The false flag marks each element as required rather
        // than optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.event.AnswerApiDto", answerApiDtoSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("sender", false);
        pluginGeneratedSerialDescriptor.addElement("recipient", false);
        pluginGeneratedSerialDescriptor.addElement("message", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Must list the child serializers in the same index order as the descriptor's elements.
        return new KSerializer[]{ChatAgentApiDtoSerializer.INSTANCE, ChatRecipientApiDtoSerializer.INSTANCE, StatementPolymorphicSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();
        ChatAgentApiDto chatAgentApiDto = null;
        ChatRecipientApiDto chatRecipientApiDto = null;
        MessageDataApiDto messageDataApiDto = null;
        boolean z = true;
        int i2 = 0;
        // Loops until decodeElementIndex returns -1. Each known index decodes its field and sets
        // its bit, and a key seen twice is read again with the later value kept.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                chatAgentApiDto = (ChatAgentApiDto) beginStructure.decodeSerializableElement(serialDescriptor, 0, ChatAgentApiDtoSerializer.INSTANCE, chatAgentApiDto);
                i2 |= 1;
            } else if (decodeElementIndex == 1) {
                chatRecipientApiDto = (ChatRecipientApiDto) beginStructure.decodeSerializableElement(serialDescriptor, 1, ChatRecipientApiDtoSerializer.INSTANCE, chatRecipientApiDto);
                i2 |= 2;
            } else if (decodeElementIndex != 2) {
                // Any index other than 0 to 2 aborts with UnknownFieldException. Whether unknown
                // JSON keys ever reach this point depends on the decoder's configuration.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                messageDataApiDto = (MessageDataApiDto) beginStructure.decodeSerializableElement(serialDescriptor, 2, StatementPolymorphicSerializer.INSTANCE, messageDataApiDto);
                i2 |= 4;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // A missing element leaves its local null and its bit clear, and the constructor turns
        // that into an exception, so a half-filled object is never returned. For example, input
        // with only sender and recipient gives mask 3, which fails the 7 check.
        return new AnswerApiDto(i2, chatAgentApiDto, chatRecipientApiDto, messageDataApiDto);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast assumes obj is an AnswerApiDto; anything else fails with ClassCastException
        // before the null checks run.
        AnswerApiDto answerApiDto = (AnswerApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(answerApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, ChatAgentApiDtoSerializer.INSTANCE, answerApiDto.sender);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, ChatRecipientApiDtoSerializer.INSTANCE, answerApiDto.recipient);
        // All three elements are always written, since none of them is optional.
        beginStructure.encodeSerializableElement(serialDescriptor, 2, StatementPolymorphicSerializer.INSTANCE, answerApiDto.message);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
