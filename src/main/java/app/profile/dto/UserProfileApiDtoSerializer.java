/*
 * Converts UserProfileApiDto to and from kotlinx.serialization formats through one static instance
 * and an eleven-element descriptor. The ids, the create date and the juridical flag use the
 * built-in long and boolean serializers. name, passport, birthday, main_phone and avatar accept
 * null, and passport, contacts and emails take their serializers from
 * UserProfileApiDto.serializers at indices 5, 7 and 8. deserialize gathers elements in any order
 * into locals and a presence bitmask, then hands both to the profile's constructor. serialize
 * writes every element in index order.
 */
package app.profile.dto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
import app.passport.dto.PassportApiDto;

public final class UserProfileApiDtoSerializer implements GeneratedSerializer {
    public static final UserProfileApiDtoSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        UserProfileApiDtoSerializer serializer = new UserProfileApiDtoSerializer();
        instance = serializer;
        // The order of the addElement calls fixes indices 0 to 10, which the switch,
        // childSerializers and serialize all repeat by number. Inserting an element means
        // renumbering every one of them.
        PluginGeneratedSerialDescriptor spec = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.user.profile.net.dto.UserProfileApiDto", serializer, 11);
        // false marks each element as non-optional. Whether a nullable element may hold null is
        // decided separately by the nullable serializer at its index.
        spec.addElement("id", false);
        spec.addElement("user_id", false);
        spec.addElement("create_date", false);
        spec.addElement("is_juridical", false);
        spec.addElement("name", false);
        spec.addElement("passport", false);
        spec.addElement("birthday", false);
        spec.addElement("contacts", false);
        spec.addElement("emails", false);
        spec.addElement("main_phone", false);
        spec.addElement("avatar", false);
        descriptor = spec;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Entries must line up with the descriptor indices. Positions 5, 7 and 8 reuse the same
        // UserProfileApiDto.serializers slots that deserialize and serialize use, so all three
        // stay consistent.
        KSerializer[] outer = UserProfileApiDto.serializers;
        return new KSerializer[]{
            LongSerializer.INSTANCE,
            LongSerializer.INSTANCE,
            LongSerializer.INSTANCE,
            BooleanSerializer.INSTANCE,
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(outer[5]),
            BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
            outer[7],
            outer[8],
            BuiltinSerializersKt.getNullable(ContactApiDtoSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        KSerializer[] outer = UserProfileApiDto.serializers;
        dec.decodeSequentially();

        long id = 0L;
        long userId = 0L;
        long createDate = 0L;
        boolean isJuridical = false;
        String name = null;
        Object passport = null;
        Object birthday = null;
        Object contacts = null;
        Object emails = null;
        Object mainPhone = null;
        String avatar = null;

        // Element i sets bit 1 << i, so a complete profile gives 2047 (bits 0 to 10). For example,
        // reading only id, user_id and avatar gives 1 + 2 + 1024 = 1027.
        int bits = 0;
        boolean loop = true;
        while (loop) {
            int index = dec.decodeElementIndex(desc);
            switch (index) {
                case -1: loop = false; break;
                case 0: id = dec.decodeLongElement(desc, 0); bits |= 1; break;
                case 1: userId = dec.decodeLongElement(desc, 1); bits |= 2; break;
                case 2: createDate = dec.decodeLongElement(desc, 2); bits |= 4; break;
                case 3: isJuridical = dec.decodeBooleanElement(desc, 3); bits |= 8; break;
                // Nullable elements go through decodeNullableSerializableElement, which is passed
                // the previous local so a repeated element can build on it. An explicit null still
                // sets the element's bit.
                case 4: name = (String) dec.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, name); bits |= 16; break;
                case 5: passport = dec.decodeNullableSerializableElement(desc, 5, outer[5], passport); bits |= 32; break;
                // birthday is decoded as a boxed Long, hence the Object local and the (Long) cast
                // below; a null stays null.
                case 6: birthday = dec.decodeNullableSerializableElement(desc, 6, LongSerializer.INSTANCE, birthday); bits |= 64; break;
                case 7: contacts = dec.decodeSerializableElement(desc, 7, outer[7], contacts); bits |= 128; break;
                case 8: emails = dec.decodeSerializableElement(desc, 8, outer[8], emails); bits |= 256; break;
                case 9: mainPhone = dec.decodeNullableSerializableElement(desc, 9, ContactApiDtoSerializer.INSTANCE, mainPhone); bits |= 512; break;
                case 10: avatar = (String) dec.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, avatar); bits |= 1024; break;
                default: throw new UnknownFieldException(index);
            }
        }
        dec.endStructure(desc);
        // The mask goes to UserProfileApiDto's bitmask constructor together with the values.
        // Locals for absent elements still hold their starting values of 0, false or null.
        return new UserProfileApiDto(bits, id, userId, createDate, isJuridical, name, (PassportApiDto) passport, (Long) birthday, (List) contacts, (List) emails, (ContactApiDto) mainPhone, avatar);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        UserProfileApiDto profile = (UserProfileApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(profile, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);

        enc.encodeLongElement(desc, 0, profile.id);
        enc.encodeLongElement(desc, 1, profile.userId);
        enc.encodeLongElement(desc, 2, profile.createDate);
        enc.encodeBooleanElement(desc, 3, profile.isJuridical);
        // Nullable fields go through encodeNullableSerializableElement, so a null value can be
        // written. contacts and emails, at 7 and 8, use the non-null variant.
        enc.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, profile.name);
        enc.encodeNullableSerializableElement(desc, 5, UserProfileApiDto.serializers[5], profile.passport);
        enc.encodeNullableSerializableElement(desc, 6, LongSerializer.INSTANCE, profile.birthday);
        enc.encodeSerializableElement(desc, 7, UserProfileApiDto.serializers[7], profile.contacts);
        enc.encodeSerializableElement(desc, 8, UserProfileApiDto.serializers[8], profile.emails);
        enc.encodeNullableSerializableElement(desc, 9, ContactApiDtoSerializer.INSTANCE, profile.mainPhone);
        enc.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, profile.avatar);
        enc.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so this returns the shared empty serializer array.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
