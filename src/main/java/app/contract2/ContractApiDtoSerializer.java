/*
 * Converts ContractApiDto to and from any kotlinx.serialization format through a five-element
 * descriptor whose indices 0 to 4 stand for id, connection_id, url, name and date. serialize
 * writes the elements in index order. deserialize loops over whatever indices the decoder reports,
 * records each one in a bitmask and leaves the required-field check to the ContractApiDto
 * constructor. childSerializers lists element serializers in the same index order as the
 * descriptor.
 */
package app.contract2;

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

import kotlin.jvm.internal.Intrinsics;

public final class ContractApiDtoSerializer implements GeneratedSerializer {
    /**
     * Initialised before the static block runs, because it comes first in the class, so the
     * descriptor can be given this instance as its owning serializer.
     */
    public static final ContractApiDtoSerializer INSTANCE = new ContractApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor =
            new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.contract.net.dto.ContractApiDto", INSTANCE, 5);
        // Each element is added with false, marking it as not optional; the order of these calls
        // fixes the indices that deserialize and serialize rely on.
        generatedDescriptor.addElement("id", false);
        // The wire name connection_id differs from the Java field name connectionId.
        generatedDescriptor.addElement("connection_id", false);
        generatedDescriptor.addElement("url", false);
        generatedDescriptor.addElement("name", false);
        generatedDescriptor.addElement("date", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[5];
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        serializers[0] = longSerializer;
        serializers[1] = longSerializer;
        // Indices 2 and 3, url and name, share the string serializer; the other three use the long
        // serializer.
        serializers[3] = serializers[2] = StringSerializer.INSTANCE;
        serializers[4] = longSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = ContractApiDtoSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        // one bit per decoded field, checked by the ContractApiDto constructor
        int seenFields = 0;
        // Numeric fields start at 0 and strings at null; these placeholders never reach a built
        // object, because the constructor throws unless every bit is set.
        long id = 0L;
        long connectionId = 0L;
        long date = 0L;
        String url = null;
        String name = null;
        boolean reading = true;

        while (reading) {
            // decodeElementIndex returns -1 once the structure is exhausted, which ends the loop;
            // a repeated index just overwrites the earlier value and sets the same bit again.
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    // An index outside 0 to 4 cannot be mapped to a field and
                                    // aborts decoding.
                                    throw new UnknownFieldException(index);
                                }

                                date = input.decodeLongElement(descriptor, 4);
                                seenFields |= 16;
                                continue;
                            }

                            name = input.decodeStringElement(descriptor, 3);
                            seenFields |= 8;
                            continue;
                        }

                        url = input.decodeStringElement(descriptor, 2);
                        seenFields |= 4;
                        continue;
                    }

                    connectionId = input.decodeLongElement(descriptor, 1);
                    seenFields |= 2;
                    continue;
                }

                id = input.decodeLongElement(descriptor, 0);
                seenFields |= 1;
                continue;
            }

            reading = false;
        }

        // The structure is closed before the object is built, so the constructor's missing-field
        // check runs after the decoder has finished reading.
        input.endStructure(descriptor);
        return new ContractApiDto(seenFields, id, connectionId, url, name, date);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        ContractApiDto dto = (ContractApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor descriptor = ContractApiDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Every element is written on each call, matching the all-fields-required check on
        // decoding.
        output.encodeLongElement(descriptor, 0, dto.id);
        output.encodeLongElement(descriptor, 1, dto.connectionId);
        output.encodeStringElement(descriptor, 2, dto.url);
        output.encodeStringElement(descriptor, 3, dto.name);
        output.encodeLongElement(descriptor, 4, dto.date);
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ContractApiDto has no type parameters, so this array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
