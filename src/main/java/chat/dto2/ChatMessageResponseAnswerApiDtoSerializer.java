/*
 * Converts ChatMessageResponseAnswerApiDto to and from kotlinx.serialization formats through a
 * seven-element descriptor with snake-case keys. The nested message is handled by
 * AnswerApiDtoSerializer, so decoding an event also enforces the inner sender, recipient and
 * message. Decoding gathers values by index into locals and a presence mask, and the DTO
 * constructor then rejects incomplete input. Encoding writes every element in index order.
 */
package chat.dto2;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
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

public final class ChatMessageResponseAnswerApiDtoSerializer implements GeneratedSerializer {
    public static final ChatMessageResponseAnswerApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChatMessageResponseAnswerApiDtoSerializer chatMessageResponseAnswerApiDtoSerializer = new ChatMessageResponseAnswerApiDtoSerializer();
        INSTANCE = chatMessageResponseAnswerApiDtoSerializer;
        // Index order is id, message, user_id, from_user, created_at, type, is_bot. The mask bit
        // for index n is 1 << n, giving 1, 2, 4, 8, 16, 32 and 64.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.event.ChatMessageResponseAnswerApiDto", chatMessageResponseAnswerApiDtoSerializer, 7);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("message", false);
        pluginGeneratedSerialDescriptor.addElement("user_id", false);
        pluginGeneratedSerialDescriptor.addElement("from_user", false);
        pluginGeneratedSerialDescriptor.addElement("created_at", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("is_bot", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Must stay aligned with the descriptor indices; the three LongSerializer entries serve
        // id, user_id and created_at.
        return new KSerializer[]{LongSerializer.INSTANCE, AnswerApiDtoSerializer.INSTANCE, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();
        AnswerApiDto answerApiDto = null;
        String str = null;
        boolean z = true;
        boolean z2 = false;
        boolean z3 = false;
        // The local names do not follow field order: j3 holds id, j2 user_id, j created_at, z3
        // from_user and z2 is_bot, while z is only the loop flag.
        int i = 0;
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        // Keys may arrive in any order. Each known index overwrites its local and sets its bit, so
        // a repeated key keeps its last value.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    j3 = beginStructure.decodeLongElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    // A nested answer missing one of its own fields makes AnswerApiDto's
                    // constructor throw here, before the outer mask is ever checked.
                    answerApiDto = (AnswerApiDto) beginStructure.decodeSerializableElement(serialDescriptor, 1, AnswerApiDtoSerializer.INSTANCE, answerApiDto);
                    i |= 2;
                    break;
                case 2:
                    j2 = beginStructure.decodeLongElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    z3 = beginStructure.decodeBooleanElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    j = beginStructure.decodeLongElement(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    str = beginStructure.decodeStringElement(serialDescriptor, 5);
                    i |= 32;
                    break;
                case 6:
                    z2 = beginStructure.decodeBooleanElement(serialDescriptor, 6);
                    i |= 64;
                    break;
                default:
                    // Any index outside 0 to 6 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The argument order maps the locals back to the constructor: id, message, user_id,
        // from_user, created_at, type, is_bot. With all seven keys the mask is 127 and an object
        // is built. A payload without "type" gives 127 - 32 = 95, and the constructor throws.
        return new ChatMessageResponseAnswerApiDto(i, j3, answerApiDto, j2, z3, j, str, z2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ChatMessageResponseAnswerApiDto chatMessageResponseAnswerApiDto = (ChatMessageResponseAnswerApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(chatMessageResponseAnswerApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Writes all seven elements unconditionally, in the same index order as the descriptor.
        beginStructure.encodeLongElement(serialDescriptor, 0, chatMessageResponseAnswerApiDto.id);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, AnswerApiDtoSerializer.INSTANCE, chatMessageResponseAnswerApiDto.message);
        beginStructure.encodeLongElement(serialDescriptor, 2, chatMessageResponseAnswerApiDto.userId);
        beginStructure.encodeBooleanElement(serialDescriptor, 3, chatMessageResponseAnswerApiDto.fromUser);
        beginStructure.encodeLongElement(serialDescriptor, 4, chatMessageResponseAnswerApiDto.createdAt);
        beginStructure.encodeStringElement(serialDescriptor, 5, chatMessageResponseAnswerApiDto.type);
        beginStructure.encodeBooleanElement(serialDescriptor, 6, chatMessageResponseAnswerApiDto.isBot);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
