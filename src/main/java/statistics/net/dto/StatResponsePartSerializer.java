/*
 * Converts StatResponsePart to and from a kotlinx.serialization format via one shared instance and
 * a two-element descriptor. The wire name macro_service maps to the ixlaVio field and is delegated
 * to IxlaVioInfoApiDtoSerializer, while discounts_sum is a plain float. deserialize records a bit
 * per element, and the StatResponsePart constructor rejects input missing either one.
 */
package statistics.net.dto;

import kotlinx.serialization.UnknownFieldException;

import ixlavio.IxlaVioInfoApiDto;
import ixlavio.IxlaVioInfoApiDtoSerializer;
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

public final class StatResponsePartSerializer implements GeneratedSerializer {
    public static final StatResponsePartSerializer INSTANCE = new StatResponsePartSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.statatistics.net.dto.StatResponsePart", INSTANCE, 2);
        // Index 0 is named macro_service on the wire though the field is ixlaVio; the field name
        // plays no part, and only this string and the index decide the key that is read and
        // written.
        generatedDescriptor.addElement("macro_service", false);
        generatedDescriptor.addElement("discounts_sum", false);
        descriptor = generatedDescriptor;
    }

    public StatResponsePartSerializer() {
        super();
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 uses IxlaVioInfoApiDtoSerializer and index 1 uses FloatSerializer, in descriptor
        // order.
        return new KSerializer[]{IxlaVioInfoApiDtoSerializer.INSTANCE, FloatSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = StatResponsePartSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        IxlaVioInfoApiDto ixlaVio = null;
        float discountsSum = 0.0F;
        boolean decoding = true;
        // bit mask of the fields read so far
        int seen = 0;
        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 ends decoding, 0 and 1 set bits 1 and 2, and any other index throws
            // UnknownFieldException, so a complete input yields seen = 3.
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    ixlaVio = (IxlaVioInfoApiDto) composite.decodeSerializableElement(descriptor, 0, IxlaVioInfoApiDtoSerializer.INSTANCE, ixlaVio);
                    seen |= 1;
                    continue;
                case 1:
                    discountsSum = composite.decodeFloatElement(descriptor, 1);
                    seen |= 2;
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(descriptor);
        // If macro_service was absent, ixlaVio is still null here and the constructor throws
        // before it could be stored.
        return new StatResponsePart(seen, ixlaVio, discountsSum);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StatResponsePart part = (StatResponsePart) value;
        SerialDescriptor descriptor = StatResponsePartSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Fields are written in index order: the nested ixlaVio object first, then the float.
        output.encodeSerializableElement(descriptor, 0, IxlaVioInfoApiDtoSerializer.INSTANCE, part.ixlaVio);
        output.encodeFloatElement(descriptor, 1, part.discountsSum);
        // Closes the structure opened by beginStructure.
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
