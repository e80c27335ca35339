/*
 * Maps AddPhoneNumberApiRequest to and from kotlinx.serialization formats using a single static
 * instance and a descriptor of two required elements, phone and code. The phone element is
 * delegated to PhoneNumberApiDtoSerializer in both directions, while code is a plain string.
 * deserialize gathers elements in any order, tracks which arrived in a bitmask and lets the
 * request's bitmask constructor reject incomplete input. serialize writes both elements in index
 * order.
 */
package app.profile.dto;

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

public final class AddPhoneNumberApiRequestSerializer implements GeneratedSerializer {
    public static final AddPhoneNumberApiRequestSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        AddPhoneNumberApiRequestSerializer serializer = new AddPhoneNumberApiRequestSerializer();
        instance = serializer;
        // Registration order defines indices 0 (phone) and 1 (code), which deserialize and
        // serialize rely on; the names are the keys that formats write.
        PluginGeneratedSerialDescriptor spec = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.user.profile.net.dto.AddPhoneNumberApiRequest", serializer, 2);
        spec.addElement("phone", false);
        spec.addElement("code", false);
        descriptor = spec;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The entries are listed in index order, so each one matches the element at the same
        // position in the descriptor.
        return new KSerializer[]{PhoneNumberApiDtoSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        dec.decodeSequentially();

        Object phone = null;
        Object code = null;
        boolean loop = true;
        int bits = 0;
        while (loop) {
            int index = dec.decodeElementIndex(desc);
            if (index == -1) {
                loop = false;
            } else if (index == 0) {
                // The previous phone value is handed back to the decoder, which may build on it if
                // the element appears twice.
                phone = dec.decodeSerializableElement(desc, 0, PhoneNumberApiDtoSerializer.INSTANCE, phone);
                bits |= 1;
            } else if (index == 1) {
                code = dec.decodeStringElement(desc, 1);
                bits |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        dec.endStructure(desc);
        // For example, input with only phone yields bits 1, so the constructor throws for the
        // missing code.
        return new AddPhoneNumberApiRequest(bits, (PhoneNumberApiDto) phone, (String) code);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        AddPhoneNumberApiRequest req = (AddPhoneNumberApiRequest) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(req, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);

        enc.encodeSerializableElement(desc, 0, PhoneNumberApiDtoSerializer.INSTANCE, req.phone);
        enc.encodeStringElement(desc, 1, req.code);
        enc.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The request has no type parameters, hence the empty array.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
