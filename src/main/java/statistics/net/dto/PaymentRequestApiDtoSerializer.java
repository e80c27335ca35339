/*
 * Converts PaymentRequestApiDto to and from a kotlinx.serialization format with one shared
 * instance and a three-element descriptor named pagination, start_from and end_to. The pagination
 * element is delegated to PaginationApiRequestSerializer, and the two strings are read and written
 * directly. deserialize collects a bit mask of seen elements and lets the PaymentRequestApiDto
 * constructor reject incomplete input.
 */
package statistics.net.dto;

import kotlinx.serialization.UnknownFieldException;

import api.dto.PaginationApiRequest;
import api.dto.PaginationApiRequestSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class PaymentRequestApiDtoSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is set before the static block runs, which lets the descriptor reference it.
     */
    public static final PaymentRequestApiDtoSerializer INSTANCE = new PaymentRequestApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.statatistics.net.dto.PaymentRequestApiDto", INSTANCE, 3);
        // The switch in deserialize and the encode calls in serialize both rely on the index order
        // set here.
        generatedDescriptor.addElement("pagination", false);
        generatedDescriptor.addElement("start_from", false);
        generatedDescriptor.addElement("end_to", false);
        descriptor = generatedDescriptor;
    }

    public PaymentRequestApiDtoSerializer() {
        super();
    }

    @Override
    public final KSerializer[] childSerializers() {
        // None of the three is nullable, matching the non-null decode and encode calls.
        return new KSerializer[]{PaginationApiRequestSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PaymentRequestApiDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        PaginationApiRequest pagination = null;
        boolean decoding = true;
        // bit mask of the fields read so far
        int seen = 0;
        String startFrom = null;
        String endTo = null;
        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            // Keys may arrive in any order. -1 ends reading, 0 to 2 fill a field and set bit 1, 2
            // or 4, and any other index throws UnknownFieldException.
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    pagination = (PaginationApiRequest) composite.decodeSerializableElement(descriptor, 0, PaginationApiRequestSerializer.INSTANCE, pagination);
                    seen |= 1;
                    continue;
                case 1:
                    startFrom = composite.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    endTo = composite.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(descriptor);
        // Example: input with pagination and start_from only leaves seen at 3, and 3 & 7 is not 7,
        // so construction throws.
        return new PaymentRequestApiDto(seen, pagination, startFrom, endTo);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PaymentRequestApiDto dto = (PaymentRequestApiDto) value;
        SerialDescriptor descriptor = PaymentRequestApiDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // The nested pagination object is written first at index 0, then the two strings at 1 and
        // 2.
        output.encodeSerializableElement(descriptor, 0, PaginationApiRequestSerializer.INSTANCE, dto.pagination);
        output.encodeStringElement(descriptor, 1, dto.startFrom);
        output.encodeStringElement(descriptor, 2, dto.endTo);
        // Must follow the last element to close the structure begun above.
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
