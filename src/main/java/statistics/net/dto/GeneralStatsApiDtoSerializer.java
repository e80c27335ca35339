/*
 * Serializes GeneralStatsApiDto for kotlinx.serialization as an object with a double stat and
 * string unit and type. The descriptor is built once when the class loads and is shared by both
 * directions. deserialize reads elements in whatever order the decoder reports them, records each
 * one in a bit mask and hands the mask and the values to the DTO's constructor. serialize always
 * writes all three elements in descriptor order.
 */
package statistics.net.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class GeneralStatsApiDtoSerializer implements GeneratedSerializer {
    public static final GeneralStatsApiDtoSerializer INSTANCE = new GeneralStatsApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // There are three elements and none is optional; their indices 0, 1 and 2 are the ones
        // decoding and encoding use below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.statatistics.net.dto.GeneralStatsApiDto", INSTANCE, 3);
        generatedDescriptor.addElement("stat", false);
        generatedDescriptor.addElement("unit", false);
        generatedDescriptor.addElement("type", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Must list the element serializers in the same index order as the descriptor.
        return new KSerializer[]{DoubleSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = GeneralStatsApiDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Values start at these defaults and keep them for any element the input never supplies;
        // the mask tells which ones were really read.
        double stat = 0.0;
        String unit = null;
        String type = null;
        // Bit 0 marks stat, bit 1 unit and bit 2 type; input with only stat and type gives 1 | 4 =
        // 5.
        int seen = 0;
        while (true) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE, reported once no elements remain.
            if (index == -1) {
                break;
            } else if (index == 0) {
                stat = composite.decodeDoubleElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                unit = composite.decodeStringElement(descriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                type = composite.decodeStringElement(descriptor, 2);
                seen |= 4;
            } else {
                // Any index outside the descriptor's three elements aborts decoding.
                throw new UnknownFieldException(index);
            }
        }
        // endStructure has to close the structure opened by beginStructure before the value is
        // built.
        composite.endStructure(descriptor);
        return new GeneralStatsApiDto(seen, stat, unit, type);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        GeneralStatsApiDto dto = (GeneralStatsApiDto) value;
        SerialDescriptor descriptor = GeneralStatsApiDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeDoubleElement(descriptor, 0, dto.stat);
        output.encodeStringElement(descriptor, 1, dto.unit);
        output.encodeStringElement(descriptor, 2, dto.type);
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
