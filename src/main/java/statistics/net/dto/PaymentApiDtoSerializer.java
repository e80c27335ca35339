/*
 * Converts PaymentApiDto to and from any kotlinx.serialization format through one shared instance
 * and a static descriptor. The descriptor fixes the wire names and the element indexes 0 to 5.
 * serialize writes the fields in that index order. deserialize reads elements in whatever order
 * the decoder yields them, records each in a bit mask and hands the mask to the PaymentApiDto
 * constructor, which rejects incomplete input. The nested payment method goes through
 * PaymentMethodApiDtoSerializer, and url through a nullable string serializer.
 */
package statistics.net.dto;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class PaymentApiDtoSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is assigned before the static block below, so the descriptor can name it as its
     * owner; the empty constructor does not touch descriptor.
     */
    public static final PaymentApiDtoSerializer INSTANCE = new PaymentApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.statatistics.net.dto.PaymentApiDto", INSTANCE, 6);
        // Each addElement fixes an index by call order and maps a snake_case wire name to a field.
        // false marks the element as not optional, which is why the constructor demands all six
        // bits.
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("account_id", false);
        generatedDescriptor.addElement("sum", false);
        generatedDescriptor.addElement("payment_date", false);
        generatedDescriptor.addElement("payment_method", false);
        generatedDescriptor.addElement("url", false);
        descriptor = generatedDescriptor;
    }

    public PaymentApiDtoSerializer() {
        super();
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow the descriptor indexes; only url is wrapped as nullable, matching the
        // nullable decode and encode calls for index 5.
        return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, FloatSerializer.INSTANCE, LongSerializer.INSTANCE, PaymentMethodApiDtoSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PaymentApiDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        PaymentMethodApiDto paymentMethod = null;
        // bit mask of the fields read so far
        int seen = 0;
        long id = 0L;
        long accountId = 0L;
        long paymentDate = 0L;
        float sum = 0.0F;
        boolean decoding = true;
        String url = null;
        while (decoding) {
            // -1 signals the end of the structure, and any index beyond 5 raises
            // UnknownFieldException. If an index repeats, its variable is overwritten and its bit
            // is simply set again.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    id = composite.decodeLongElement(descriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    accountId = composite.decodeLongElement(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    sum = composite.decodeFloatElement(descriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    paymentDate = composite.decodeLongElement(descriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    paymentMethod = (PaymentMethodApiDto) composite.decodeSerializableElement(descriptor, 4, PaymentMethodApiDtoSerializer.INSTANCE, paymentMethod);
                    seen |= 16;
                    continue;
                case 5:
                    url = (String) composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, url);
                    seen |= 32;
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(descriptor);
        // Trace: an input holding every element except url leaves seen at 31, so the constructor
        // throws a missing-field exception instead of building a payment with url silently null.
        return new PaymentApiDto(seen, id, accountId, sum, paymentDate, paymentMethod, url);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PaymentApiDto dto = (PaymentApiDto) value;
        SerialDescriptor descriptor = PaymentApiDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeLongElement(descriptor, 0, dto.id);
        output.encodeLongElement(descriptor, 1, dto.accountId);
        output.encodeFloatElement(descriptor, 2, dto.sum);
        output.encodeLongElement(descriptor, 3, dto.paymentDate);
        output.encodeSerializableElement(descriptor, 4, PaymentMethodApiDtoSerializer.INSTANCE, dto.paymentMethod);
        // url goes through the nullable path, so a null url is handed to the encoder as a null
        // value rather than causing a failure.
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, dto.url);
        // endStructure must follow the last element so the encoder can close the object.
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
