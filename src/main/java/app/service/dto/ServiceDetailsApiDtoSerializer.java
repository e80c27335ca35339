/*
 * Converts ServiceDetailsApiDto to and from kotlinx.serialization formats using a three-element
 * descriptor with the keys id, cost and service_definition. Decoding reads keys in any order into
 * locals, marks each one in a bit mask and passes the mask to the DTO constructor, which throws if
 * a key is absent. Encoding writes all three keys in index order, with the definition delegated to
 * its own serializer.
 */
package app.service.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class ServiceDetailsApiDtoSerializer implements GeneratedSerializer {

    /**
     * Must precede the static block, which hands INSTANCE to the descriptor.
     */
    public static final ServiceDetailsApiDtoSerializer INSTANCE = new ServiceDetailsApiDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The addElement order fixes the indices (id 0, cost 1, service_definition 2) used by
        // every method below; all three keys are required.
        PluginGeneratedSerialDescriptor serialClassDesc;
        (serialClassDesc = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.service.ServiceDetailsApiDto", INSTANCE, 3)).addElement("id", false);
        serialClassDesc.addElement("cost", false);
        serialClassDesc.addElement("service_definition", false);

        descriptor = serialClassDesc;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Slots match element indices, so the definition serializer must stay at index 2.
        return new KSerializer[]{LongSerializer.INSTANCE, DoubleSerializer.INSTANCE, ServiceDefinitionDetailsApiDtoSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        // Each key sets bit 1 << index in seen; a full payload ends with seen = 7.
        int seen = 0;
        long id = 0L;
        double cost = 0.0;
        ServiceDefinitionDetailsApiDto definition = null;
        boolean reading = true;

        while(reading) {
            // -1 ends the loop; an index above 2 throws UnknownFieldException instead of being
            // skipped.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.decodeLongElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    cost = composite.decodeDoubleElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The earlier definition is passed as the previous value, so a repeated key is
                    // decoded against it.
                    definition = (ServiceDefinitionDetailsApiDto)composite.decodeSerializableElement(desc, 2, ServiceDefinitionDetailsApiDtoSerializer.INSTANCE, definition);
                    seen |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(desc);
        // The constructor validates seen, so a missing key surfaces here rather than inside the
        // loop.
        return new ServiceDetailsApiDto(seen, id, cost, definition);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ServiceDetailsApiDto dto = (ServiceDetailsApiDto)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeLongElement(desc, 0, dto.id);
        output.encodeDoubleElement(desc, 1, dto.cost);
        // The nested definition is written through its own serializer, which emits its nine
        // elements inside this structure.
        output.encodeSerializableElement(desc, 2, ServiceDefinitionDetailsApiDtoSerializer.INSTANCE, dto.definition);
        output.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
