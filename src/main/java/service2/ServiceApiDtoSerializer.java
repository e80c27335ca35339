/*
 * Reads and writes ServiceApiDto through kotlinx.serialization using a fixed three-element
 * descriptor: id at index 0, cost at 1 and service_definition at 2. The same indices drive
 * childSerializers, the encode calls in serialize and the bits set in deserialize's seenMask, so
 * their order must stay in step. deserialize accepts the elements in any order and leaves the
 * required-field check to the ServiceApiDto constructor.
 */
package service2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

public final class ServiceApiDtoSerializer implements GeneratedSerializer {

    public static final ServiceApiDtoSerializer INSTANCE = new ServiceApiDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The element count of 3 must match the addElement calls below, and the false flag marks
        // each element as required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.net.service.ServiceApiDto", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("cost", false);
        pluginGeneratedSerialDescriptor.addElement("service_definition", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Only cost is wrapped with getNullable, so a null cost can be read and written; the other
        // two elements must be non-null.
        return new KSerializer[]{LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), ServiceDefinitionApiDtoSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        long nextId;
        Double nextCost;
        ServiceDefinitionApiDto nextDefinition;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = ServiceApiDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        int seenMask = 0;
        Double cost = null;
        ServiceDefinitionApiDto serviceDefinition = null;
        long id = 0;
        boolean reading = true;
        while (reading) {
            // Returns the index of the next element the format found, or -1 once the structure is
            // exhausted; elements may arrive in any order.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    // For index 1 or 2, all three values are computed, with the two untouched ones
                    // carried over, and then written back after the branch.
                    nextCost = cost;
                    // The current value is passed as the previous one, so a repeated key still
                    // hands the decoder the value read earlier.
                    nextDefinition = (ServiceDefinitionApiDto) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, ServiceDefinitionApiDtoSerializer.INSTANCE, serviceDefinition);
                    seenMask |= 4;
                    nextId = id;
                } else {
                    nextId = id;
                    nextCost = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, DoubleSerializer.INSTANCE, cost);
                    seenMask |= 2;
                    nextDefinition = serviceDefinition;
                }
                serviceDefinition = nextDefinition;
                id = nextId;
                cost = nextCost;
            } else {
                id = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                seenMask |= 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Fields that were never seen keep 0 or null, but the constructor throws unless all three
        // bits are set, so those values never reach a finished object.
        return new ServiceApiDto(seenMask, id, cost, serviceDefinition);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ServiceApiDto dto = (ServiceApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor serialDescriptor = ServiceApiDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeLongElement(serialDescriptor, 0, dto.id);
        // Writing cost through the nullable path lets a null cost be written instead of failing.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, DoubleSerializer.INSTANCE, dto.cost);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, ServiceDefinitionApiDtoSerializer.INSTANCE, dto.serviceDefinition);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // ServiceApiDto has no type parameters, so there are no serializers to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
