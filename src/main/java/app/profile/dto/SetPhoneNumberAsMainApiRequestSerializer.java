/*
 * Converts SetPhoneNumberAsMainApiRequest to and from a two-element structure. Element 0 is phone,
 * handled by the phone-number DTO serializer, and element 1 is code, a string. Decoding reads
 * elements in whatever order they arrive and records each one seen in a bit mask, which is handed
 * with the values to the request's constructor. Encoding writes both elements in index order. The
 * instance and its descriptor are built once in the static initialiser.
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

public final class SetPhoneNumberAsMainApiRequestSerializer implements GeneratedSerializer {
    public static final SetPhoneNumberAsMainApiRequestSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        SetPhoneNumberAsMainApiRequestSerializer serializer = new SetPhoneNumberAsMainApiRequestSerializer();
        instance = serializer;
        // The serial name is fixed here, and both elements are added as non-optional (false).
        // Their indexes 0 and 1 are the ones that decode and encode use.
        PluginGeneratedSerialDescriptor spec = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.user.profile.net.dto.SetPhoneNumberAsMainApiRequest", serializer, 2);
        spec.addElement("phone", false);
        spec.addElement("code", false);
        descriptor = spec;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Must stay in descriptor index order: phone at 0, code at 1.
        return new KSerializer[]{PhoneNumberApiDtoSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        Object phone = null;
        String code = null;
        int bits = 0;
        while (true) {
            // A value of -1 means the structure has ended; any other index picks the element just
            // read.
            int index = dec.decodeElementIndex(desc);
            if (index == -1) {
                break;
            } else if (index == 0) {
                // The previously decoded phone is passed in, so a repeated key is decoded over the
                // earlier value.
                phone = dec.decodeSerializableElement(desc, 0, PhoneNumberApiDtoSerializer.INSTANCE, phone);
                // Bit 1 marks phone and bit 2 marks code. A body with only code leaves bits at 2,
                // and a body with both gives 3.
                bits |= 1;
            } else if (index == 1) {
                code = dec.decodeStringElement(desc, 1);
                bits |= 2;
            } else {
                // Any index other than 0 or 1 is rejected rather than skipped.
                throw new UnknownFieldException(index);
            }
        }
        // The structure is closed only after the loop reports the end.
        dec.endStructure(desc);
        return new SetPhoneNumberAsMainApiRequest(bits, (PhoneNumberApiDto) phone, code);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SetPhoneNumberAsMainApiRequest req = (SetPhoneNumberAsMainApiRequest) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(req, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);
        enc.encodeSerializableElement(desc, 0, PhoneNumberApiDtoSerializer.INSTANCE, req.phoneNumber);
        enc.encodeStringElement(desc, 1, req.code);
        enc.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The request has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
