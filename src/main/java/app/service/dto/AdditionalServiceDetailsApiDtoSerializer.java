/*
 * Converts AdditionalServiceDetailsApiDto to and from any kotlinx.serialization format using a
 * fixed four-element descriptor with the keys id, cost, is_connected and service_definition.
 * Decoding reads keys in any order, records each one in a bit mask and lets the DTO constructor
 * reject input that lacks a key. Encoding writes all four keys in index order. The nested
 * definition is handled by the ServiceDefinitionDetailsApiDto serializer in both directions.
 */
package app.service.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class AdditionalServiceDetailsApiDtoSerializer implements GeneratedSerializer {

    /**
     * Must stay above the static block, which passes INSTANCE to the descriptor; if it were placed
     * below, the descriptor would receive null.
     */
    public static final AdditionalServiceDetailsApiDtoSerializer INSTANCE = new AdditionalServiceDetailsApiDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Element indices follow the addElement order (id 0, cost 1, is_connected 2,
        // service_definition 3), and childSerializers, deserialize and serialize must all match
        // them. The false argument marks each key as required.
        PluginGeneratedSerialDescriptor serialClassDesc;
        (serialClassDesc = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.service.AdditionalServiceDetailsApiDto", INSTANCE, 4)).addElement("id", false);
        serialClassDesc.addElement("cost", false);
        serialClassDesc.addElement("is_connected", false);
        serialClassDesc.addElement("service_definition", false);
        descriptor = serialClassDesc;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Serializers are listed by element index, so slot 3 must stay the definition serializer.
        KSerializer[] serializers = new KSerializer[4];
        serializers[0] = LongSerializer.INSTANCE;
        serializers[1] = DoubleSerializer.INSTANCE;
        serializers[2] = BooleanSerializer.INSTANCE;
        serializers[3] = ServiceDefinitionDetailsApiDtoSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        // seen gets bit 1 << index for each key read, so a complete object ends with seen = 15.
        int seen = 0;
        long id = 0L;
        double cost = 0.0;
        boolean isConnected = false;
        ServiceDefinitionDetailsApiDto definition = null;
        boolean reading = true;

        while(reading) {
            // decodeElementIndex returns -1 when the structure ends; an index outside 0..3 means
            // an unexpected key and throws UnknownFieldException.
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
                    isConnected = composite.decodeBooleanElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    // The previous definition is passed in, so a repeated key is decoded against
                    // the earlier value; for the primitive keys a repeat simply overwrites.
                    definition = (ServiceDefinitionDetailsApiDto)composite.decodeSerializableElement(desc, 3, ServiceDefinitionDetailsApiDtoSerializer.INSTANCE, definition);
                    seen |= 8;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(desc);
        // Missing keys are detected here rather than in the loop: the constructor checks seen and
        // throws if any bit is unset.
        return new AdditionalServiceDetailsApiDto(seen, id, cost, isConnected, definition);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        AdditionalServiceDetailsApiDto dto = (AdditionalServiceDetailsApiDto)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Writes every field in index order and skips none, since no key is optional.
        output.encodeLongElement(desc, 0, dto.id);
        output.encodeDoubleElement(desc, 1, dto.cost);
        output.encodeBooleanElement(desc, 2, dto.isConnected);
        output.encodeSerializableElement(desc, 3, ServiceDefinitionDetailsApiDtoSerializer.INSTANCE, dto.definition);
        output.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The DTO has no type parameters, so there are no parameter serializers.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
