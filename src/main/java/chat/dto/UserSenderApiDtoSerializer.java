/*
 * Converts UserSenderApiDto to and from any kotlinx.serialization format through one shared
 * instance and a seven-element descriptor. Index 0 is the user id, written under the key id as a
 * plain string; indices 1 to 6 are name, photo, url, phone, email and invite, each through a
 * nullable string serializer. deserialize switches on each index the decoder reports, sets one bit
 * per element, and passes the mask to the DTO constructor, which throws unless all seven bits are
 * set. serialize writes all seven in index order, nulls included.
 */
package chat.dto;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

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
import kotlinx.serialization.internal.StringSerializer;


public final class UserSenderApiDtoSerializer implements GeneratedSerializer {

    public static final UserSenderApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UserSenderApiDtoSerializer userSenderApiDtoSerializer = new UserSenderApiDtoSerializer();
        INSTANCE = userSenderApiDtoSerializer;
        // INSTANCE is assigned before the descriptor because the descriptor keeps a reference to
        // it; the count 7 must match the seven addElement calls.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.UserSenderApiDto", userSenderApiDtoSerializer, 7);
        // The serial key for the userId field is id, so input and output never use userId as a
        // name.
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("name", false);
        pluginDescriptor.addElement("photo", false);
        pluginDescriptor.addElement("url", false);
        pluginDescriptor.addElement("phone", false);
        pluginDescriptor.addElement("email", false);
        pluginDescriptor.addElement("invite", false);
        descriptor = pluginDescriptor;
    }

    @Override // GeneratedSerializer
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries follow index order: a plain string for id, then six nullable-wrapped strings for
        // the optional fields.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override // DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();
        // All values start null, and seen starts empty; a value left null by a missing key is
        // caught by the constructor's mask check, not here.
        String userId = null;
        int seen = 0;
        String name = null;
        String photo = null;
        String url = null;
        String phone = null;
        String email = null;
        String invite = null;
        boolean decoding = true;
        while (decoding) {
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 ends decoding, 0 to 6 map to the fields, and any other index throws
            // UnknownFieldException; a repeated key overwrites the earlier value.
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // userId comes from decodeStringElement and is therefore never null.
                    userId = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 0x1;
                    break;
                case 1:
                    // Each optional field passes its current value as the previous one and may
                    // decode to null, but the bit is set either way.
                    name = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, name);
                    seen |= 0x2;
                    break;
                case 2:
                    photo = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, photo);
                    seen |= 0x4;
                    break;
                case 3:
                    url = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, url);
                    seen |= 0x8;
                    break;
                case 4:
                    phone = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, phone);
                    // 0x10, 0x20 and 0x40 are 16, 32 and 64; with 1, 2, 4 and 8 for the first four
                    // they sum to 127.
                    seen |= 0x10;
                    break;
                case 5:
                    email = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, email);
                    seen |= 0x20;
                    break;
                case 6:
                    invite = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, invite);
                    seen |= 0x40;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Trace: all seven keys present give 127 and succeed; every key except email gives 95, and
        // 95 & 127 = 95 makes the constructor throw.
        return new UserSenderApiDto(seen, userId, name, photo, url, phone, email, invite);
    }

    @Override // KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        // A null value passes the cast and is rejected by the check below; an object of another
        // type fails with ClassCastException.
        UserSenderApiDto value = (UserSenderApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // userId is written under the serial key id at index 0.
        beginStructure.encodeStringElement(serialDescriptor, 0, value.userId);
        // One StringSerializer instance is reused for all six nullable elements.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Nulls are handed to the encoder as is, and how they appear depends on the format.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, value.name);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, value.photo);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, value.url);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, value.phone);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, value.email);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, value.invite);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        // The sender type has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
