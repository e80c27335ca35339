/*
 * Encodes and decodes UpdatePhoneNumberApiRequest for kotlinx.serialization formats through one
 * static instance and a three-element descriptor: phone_id as a long, phone via
 * PhoneNumberApiDtoSerializer, and code as a string. deserialize loops over element indices in any
 * order and records each one seen as a bit. It passes the mask and the values to the request's
 * bitmask constructor, which rejects input missing any field. serialize writes all three elements
 * in index order.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import phonenumber.dto.PhoneNumberApiDto;
import phonenumber.dto.PhoneNumberApiDtoSerializer;

public final class UpdatePhoneNumberApiRequestSerializer implements GeneratedSerializer {
    public static final UpdatePhoneNumberApiRequestSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        UpdatePhoneNumberApiRequestSerializer serializer = new UpdatePhoneNumberApiRequestSerializer();
        instance = serializer;
        // Registration order sets indices 0, 1 and 2. The descriptor, childSerializers,
        // deserialize and serialize all use those numbers, so adding or reordering elements means
        // changing them together.
        PluginGeneratedSerialDescriptor spec = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.user.profile.net.dto.UpdatePhoneNumberApiRequest", serializer, 3);
        spec.addElement("phone_id", false);
        spec.addElement("phone", false);
        spec.addElement("code", false);
        descriptor = spec;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE, PhoneNumberApiDtoSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        dec.decodeSequentially();

        Object phone = null;
        String code = null;
        // id starts at 0L, but that default never reaches a request: without bit 1 the constructor
        // throws.
        long id = 0L;
        int bits = 0;
        boolean loop = true;
        while (loop) {
            int index = dec.decodeElementIndex(desc);
            if (index == -1) {
                loop = false;
            } else if (index == 0) {
                id = dec.decodeLongElement(desc, 0);
                bits |= 1;
            } else if (index == 1) {
                // Passing the current phone lets the decoder build on an earlier value if phone
                // appears more than once; the mask bit is simply set again.
                phone = dec.decodeSerializableElement(desc, 1, PhoneNumberApiDtoSerializer.INSTANCE, phone);
                bits |= 2;
            } else if (index == 2) {
                code = dec.decodeStringElement(desc, 2);
                bits |= 4;
            } else {
                // Any index beyond 2 means the decoder reported an element this descriptor does
                // not declare.
                throw new UnknownFieldException(index);
            }
        }
        dec.endStructure(desc);
        return new UpdatePhoneNumberApiRequest(bits, id, (PhoneNumberApiDto) phone, code);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        UpdatePhoneNumberApiRequest request = (UpdatePhoneNumberApiRequest) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(request, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);

        enc.encodeLongElement(desc, 0, request.phoneId);
        enc.encodeSerializableElement(desc, 1, PhoneNumberApiDtoSerializer.INSTANCE, request.phone);
        enc.encodeStringElement(desc, 2, request.code);
        enc.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Empty because the request has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
