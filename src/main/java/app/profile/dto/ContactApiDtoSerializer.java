/*
 * Converts ContactApiDto to and from any kotlinx.serialization format, using one shared instance
 * and a six-element descriptor built in the static block. By index, the elements are id, user_id,
 * phone, is_alert, is_2fa and another_routing. They map to id, userId, phoneNumber, forMailing,
 * forAuth and forwardingEnabled, and serialize, deserialize and childSerializers all use those
 * indices. The phone element is delegated to PhoneNumberApiDtoSerializer, and decoding collects a
 * six-bit mask that the contact's constructor checks.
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
import phonenumber.dto.PhoneNumberApiDto;
import phonenumber.dto.PhoneNumberApiDtoSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class ContactApiDtoSerializer implements GeneratedSerializer<ContactApiDto> {
    public static final ContactApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ContactApiDtoSerializer contactApiDtoSerializer = new ContactApiDtoSerializer();
        INSTANCE = contactApiDtoSerializer;
        // The count 6 sizes the descriptor for the six addElement calls. Each element is marked
        // not optional, so all must be present in input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.user.profile.net.dto.ContactApiDto", contactApiDtoSerializer, 6);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("user_id", false);
        pluginGeneratedSerialDescriptor.addElement("phone", false);
        pluginGeneratedSerialDescriptor.addElement("is_alert", false);
        pluginGeneratedSerialDescriptor.addElement("is_2fa", false);
        pluginGeneratedSerialDescriptor.addElement("another_routing", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Entries follow descriptor indices: two longs, the nested phone serializer and three
        // booleans, none of them wrapped as nullable.
        return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, PhoneNumberApiDtoSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public ContactApiDto deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        beginStructure.decodeSequentially();
        boolean reading = true;
        PhoneNumberApiDto phoneNumberApiDto = null;
        // The defaults of 0 and false are only placeholders. The mask alone records which elements
        // were actually read, so an id of 0 that was read can be told apart from an absent id.
        long id = 0;
        long userId = 0;
        int seenMask = 0;
        boolean forMailing = false;
        boolean forAuth = false;
        boolean forwardingEnabled = false;
        // Loops until index -1. Elements may arrive in any order, a repeated one overwrites the
        // earlier value, and an index outside 0..5 throws UnknownFieldException.
        while (reading) {
            int index = beginStructure.decodeElementIndex(desc);
            switch (index) {
                // -1 marks the end of the structure
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = beginStructure.decodeLongElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    userId = beginStructure.decodeLongElement(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    // The previously decoded phone, or null the first time, is passed as the old
                    // value to the nested serializer.
                    phoneNumberApiDto = (PhoneNumberApiDto) beginStructure.decodeSerializableElement(desc, 2, PhoneNumberApiDtoSerializer.INSTANCE, phoneNumberApiDto);
                    seenMask |= 4;
                    break;
                case 3:
                    forMailing = beginStructure.decodeBooleanElement(desc, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    forAuth = beginStructure.decodeBooleanElement(desc, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    forwardingEnabled = beginStructure.decodeBooleanElement(desc, 5);
                    // Bit 32 is the highest of the six, and the another_routing element decodes
                    // into forwardingEnabled.
                    seenMask |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(desc);
        // Reading every element sets bits 1, 2, 4, 8, 16 and 32, which sum to 63, the value the
        // constructor requires.
        return new ContactApiDto(seenMask, id, userId, phoneNumberApiDto, forMailing, forAuth, forwardingEnabled);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, ContactApiDto contactApiDto) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(contactApiDto, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        // Writes all six elements in index order and delegates the phone to
        // PhoneNumberApiDtoSerializer.
        beginStructure.encodeLongElement(desc, 0, contactApiDto.id);
        beginStructure.encodeLongElement(desc, 1, contactApiDto.userId);
        beginStructure.encodeSerializableElement(desc, 2, PhoneNumberApiDtoSerializer.INSTANCE, contactApiDto.phoneNumber);
        beginStructure.encodeBooleanElement(desc, 3, contactApiDto.forMailing);
        beginStructure.encodeBooleanElement(desc, 4, contactApiDto.forAuth);
        beginStructure.encodeBooleanElement(desc, 5, contactApiDto.forwardingEnabled);
        beginStructure.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
