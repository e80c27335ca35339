/*
 * Converts StatsResponseApiDto to and from a kotlinx.serialization format through one shared
 * instance and a descriptor with the elements stat and total_sum. The list element's serializer is
 * taken from StatsResponseApiDto.$childSerializers at index 0, so that array decides how stat is
 * handled; total_sum is a plain float. deserialize gathers a bit mask of the elements read and
 * passes it with the values to the StatsResponseApiDto constructor.
 */
package statistics.net.dto;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class StatsResponseApiDtoSerializer implements GeneratedSerializer {
    public static final StatsResponseApiDtoSerializer INSTANCE = new StatsResponseApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.statatistics.net.dto.StatsResponseApiDto", INSTANCE, 2);
        generatedDescriptor.addElement("stat", false);
        generatedDescriptor.addElement("total_sum", false);
        descriptor = generatedDescriptor;
    }

    public StatsResponseApiDtoSerializer() {
        super();
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reuses the entry stored in StatsResponseApiDto.$childSerializers, so this array,
        // decoding and encoding share one serializer for stat.
        return new KSerializer[]{StatsResponseApiDto.$childSerializers[0], FloatSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = StatsResponseApiDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Read once before the loop so that the stat element is decoded with serializers[0].
        KSerializer[] serializers = StatsResponseApiDto.$childSerializers;
        composite.decodeSequentially();
        List stat = null;
        float totalSum = 0.0F;
        boolean decoding = true;
        // bit mask of the fields read so far
        int seen = 0;
        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 ends the loop, index 0 sets bit 1, index 1 sets bit 2, and anything else throws
            // UnknownFieldException, so a complete input gives seen = 3.
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    stat = (List) composite.decodeSerializableElement(descriptor, 0, serializers[0], stat);
                    seen |= 1;
                    continue;
                case 1:
                    totalSum = composite.decodeFloatElement(descriptor, 1);
                    seen |= 2;
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(descriptor);
        // Example: input with only total_sum leaves stat null and seen at 2, and the constructor
        // receives that null together with mask 2.
        return new StatsResponseApiDto(seen, stat, totalSum);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StatsResponseApiDto dto = (StatsResponseApiDto) value;
        SerialDescriptor descriptor = StatsResponseApiDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Serializes stat with the same $childSerializers entry used for decoding, then writes
        // total_sum as a float.
        output.encodeSerializableElement(descriptor, 0, StatsResponseApiDto.$childSerializers[0], dto.stat);
        output.encodeFloatElement(descriptor, 1, dto.totalSum);
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
