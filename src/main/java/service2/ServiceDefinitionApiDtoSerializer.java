/*
 * Reads and writes ServiceDefinitionApiDto through kotlinx.serialization with a fixed six-element
 * descriptor. The order of the addElement calls sets each field's index. That index is used by
 * childSerializers, by the switch and seenMask bits in deserialize and by the encode calls in
 * serialize, so all four must stay in step. Decoding accepts the elements in any order and leaves
 * the check that all six arrived to the ServiceDefinitionApiDto constructor.
 */
package service2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

public final class ServiceDefinitionApiDtoSerializer implements GeneratedSerializer {

    public static final ServiceDefinitionApiDtoSerializer INSTANCE = new ServiceDefinitionApiDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The count of 6 must match the addElement calls below, and every element is added as
        // required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.net.service.ServiceDefinitionApiDto", INSTANCE, 6);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("service_id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("description", false);
        pluginGeneratedSerialDescriptor.addElement("cost", false);
        pluginGeneratedSerialDescriptor.addElement("is_old", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Entries follow the element indices: two longs, a non-null name, a nullable description,
        // a double cost and a boolean flag.
        KSerializer[] serializers = new KSerializer[6];
        KSerializer longSerializer = LongSerializer.INSTANCE;
        serializers[0] = longSerializer;
        serializers[1] = longSerializer;
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[2] = stringSerializer;
        // Only description is nullable, which matches its nullable decode and encode calls.
        serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[4] = DoubleSerializer.INSTANCE;
        serializers[5] = BooleanSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = ServiceDefinitionApiDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        String description = null;
        boolean reading = true;
        int seenMask = 0;
        String name = null;
        long id = 0;
        long serviceId = 0;
        // These starting values end up in an object only if their fields were also read, because
        // the constructor rejects any mask that is missing a bit.
        double cost = 0.0d;
        boolean isOld = false;
        while (reading) {
            // -1 ends the structure, and 0 to 5 are the element indices in descriptor order; each
            // case sets its own bit, so reading id and then cost gives 1 | 16 = 17.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    serviceId = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    // The current description is passed as the previous value, and a null is
                    // accepted because this element is decoded through the nullable path.
                    description = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, description);
                    seenMask |= 8;
                    break;
                case 4:
                    cost = compositeDecoder.decodeDoubleElement(serialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    isOld = compositeDecoder.decodeBooleanElement(serialDescriptor, 5);
                    seenMask |= 32;
                    break;
                default:
                    // An index with no matching element ends decoding with UnknownFieldException
                    // instead of being skipped.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Input with all six fields gives a mask of 1 + 2 + 4 + 8 + 16 + 32 = 63, which is exactly
        // what the constructor requires.
        return new ServiceDefinitionApiDto(seenMask, id, serviceId, name, description, cost, isOld);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ServiceDefinitionApiDto dto = (ServiceDefinitionApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor serialDescriptor = ServiceDefinitionApiDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeLongElement(serialDescriptor, 0, dto.id);
        compositeEncoder.encodeLongElement(serialDescriptor, 1, dto.serviceId);
        // name is written as a plain string and so cannot be null here, while description at index
        // 3 goes through the nullable path.
        compositeEncoder.encodeStringElement(serialDescriptor, 2, dto.name);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, dto.description);
        compositeEncoder.encodeDoubleElement(serialDescriptor, 4, dto.cost);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 5, dto.isOld);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // ServiceDefinitionApiDto is not generic, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
