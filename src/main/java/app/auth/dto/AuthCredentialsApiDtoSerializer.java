/*
 * Serializes AuthCredentialsApiDto as four required elements: login, password, device and phone at
 * indexes 0 to 3. phone is the only element handled as nullable. Its child serializer is wrapped
 * with getNullable, and it is read and written through the nullable element calls, so an explicit
 * null is a valid value. device and phone delegate to their own serializers. One instance and one
 * descriptor are built in the static block, and deserialize passes a bit mask to the DTO's
 * checking constructor.
 */
package app.auth.dto;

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
import phonenumber.dto.PhoneNumberApiDto;
import phonenumber.dto.PhoneNumberApiDtoSerializer;

// REST - модель данных (учетные данные)
public final class AuthCredentialsApiDtoSerializer implements GeneratedSerializer {

    public static final AuthCredentialsApiDtoSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Slots match descriptor indexes; slot 3 wraps the phone serializer with getNullable so
        // that its descriptor reports the element as nullable.
        KSerializer[] serializers = new KSerializer[4];
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[1] = stringSerializer;
        serializers[0] = stringSerializer;
        serializers[2] = PushTokenDataApiDtoSerializer.INSTANCE;
        serializers[3] = BuiltinSerializersKt.getNullable(PhoneNumberApiDtoSerializer.INSTANCE);
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = AuthCredentialsApiDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        boolean shouldContinueLoop = true;
        String login = null;
        String password = null;
        PushTokenDataApiDto device = null;
        PhoneNumberApiDto phone = null;
        int bitMask = 0;
        // Decodes until -1, in any order; a repeated key replaces the earlier value and leaves the
        // mask unchanged.
        while (shouldContinueLoop) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    shouldContinueLoop = false;
                    break;
                case 0:
                    login = composite.decodeStringElement(descriptor, 0);
                    bitMask |= 1;
                    break;
                case 1:
                    password = composite.decodeStringElement(descriptor, 1);
                    bitMask |= 2;
                    break;
                case 2:
                    device = (PushTokenDataApiDto) composite.decodeSerializableElement(descriptor, 2, PushTokenDataApiDtoSerializer.INSTANCE, device);
                    bitMask |= 4;
                    break;
                case 3:
                    // A null phone still sets bit 8, so a key that carries null counts as present.
                    phone = (PhoneNumberApiDto) composite.decodeNullableSerializableElement(descriptor, 3, PhoneNumberApiDtoSerializer.INSTANCE, phone);
                    bitMask |= 8;
                    break;
                // Indexes outside 0..3 abort decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // A mask of 15 means every key arrived; for any other mask the constructor throws
        // MissingFieldException.
        return new AuthCredentialsApiDto(bitMask, login, password, device, phone);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AuthCredentialsApiDto dto = (AuthCredentialsApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor descriptor = AuthCredentialsApiDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, dto.login);
        composite.encodeStringElement(descriptor, 1, dto.password);
        composite.encodeSerializableElement(descriptor, 2, PushTokenDataApiDtoSerializer.INSTANCE, dto.device);
        // phone may be null here; in that case the nullable call writes a null value and does not
        // invoke the phone serializer.
        composite.encodeNullableSerializableElement(descriptor, 3, PhoneNumberApiDtoSerializer.INSTANCE, dto.phone);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // instance is set before the descriptor that references it is built; descriptor is
        // assigned only after all four elements have been added.
        AuthCredentialsApiDtoSerializer serializer = new AuthCredentialsApiDtoSerializer();
        instance = serializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.telvotia.esys.shared.auth.net.dto.AuthCredentialsApiDto",
                (GeneratedSerializer) serializer,
                4
        );
        // Every element is non-optional, phone included, so an absent phone key and a null phone
        // differ: only absence fails decoding.
        generatedDescriptor.addElement("login", false);
        generatedDescriptor.addElement("password", false);
        generatedDescriptor.addElement("device", false);
        generatedDescriptor.addElement("phone", false);
        descriptor = (SerialDescriptor) generatedDescriptor;
    }
}
