/*
 * Converts EmailApiDto to and from any kotlinx.serialization format, using one shared instance and
 * a four-element descriptor built in the static block. Indices 0 to 3 are id, user_id, email and
 * is_alert, which are read into id, userId, email and forMailing. Serialize, deserialize and
 * childSerializers all rely on that order. Decoding gathers values in any order and passes a
 * four-bit mask to EmailApiDto's mask constructor, and UserProfileApiDto uses this serializer for
 * its emails list.
 */
package app.profile.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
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

import kotlinx.serialization.UnknownFieldException;

public final class EmailApiDtoSerializer implements GeneratedSerializer<EmailApiDto> {
    public static final EmailApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EmailApiDtoSerializer emailApiDtoSerializer = new EmailApiDtoSerializer();
        INSTANCE = emailApiDtoSerializer;
        // The count 4 sizes the descriptor for the four addElement calls, and every element is
        // marked not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.user.profile.net.dto.EmailApiDto", emailApiDtoSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("user_id", false);
        pluginGeneratedSerialDescriptor.addElement("email", false);
        pluginGeneratedSerialDescriptor.addElement("is_alert", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Entries follow descriptor indices: two longs, a string and a boolean. None is wrapped as
        // nullable, unlike the email_id element of the change requests.
        return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public EmailApiDto deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        beginStructure.decodeSequentially();
        boolean reading = true;
        // The defaults of 0, null and false stand only until the matching element is read. The
        // mask records which elements actually arrived.
        long id = 0;
        long userId = 0;
        String email = null;
        boolean forMailing = false;
        int seenMask = 0;
        // Runs until index -1. A repeated element overwrites the earlier one, and any index above
        // 3 throws UnknownFieldException.
        while (reading) {
            int index = beginStructure.decodeElementIndex(desc);
            // -1 marks the end of the structure
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = beginStructure.decodeLongElement(desc, 0);
                seenMask |= 1;
            } else if (index == 1) {
                userId = beginStructure.decodeLongElement(desc, 1);
                seenMask |= 2;
            } else if (index == 2) {
                email = beginStructure.decodeStringElement(desc, 2);
                seenMask |= 4;
            } else if (index == 3) {
                forMailing = beginStructure.decodeBooleanElement(desc, 3);
                seenMask |= 8;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(desc);
        // Reading all four elements yields mask 1 | 2 | 4 | 8 = 15, and a missing email leaves 11.
        // The mask is passed to EmailApiDto together with the decoded values.
        return new EmailApiDto(seenMask, id, userId, email, forMailing);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, EmailApiDto emailApiDto) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(emailApiDto, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        // Writes the four elements in index order with plain long, string and boolean calls.
        beginStructure.encodeLongElement(desc, 0, emailApiDto.id);
        beginStructure.encodeLongElement(desc, 1, emailApiDto.userId);
        beginStructure.encodeStringElement(desc, 2, emailApiDto.email);
        beginStructure.encodeBooleanElement(desc, 3, emailApiDto.forMailing);
        beginStructure.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
