/*
 * Encodes and decodes NetworkCardApiDto for kotlinx.serialization. The static descriptor places
 * five required elements, id, connection_id, ip, mac and service_id, at indices 0 to 4. serialize
 * writes them in that order, with service_id going through the nullable long path, and deserialize
 * collects them into locals plus a bit mask that the DTO's constructor checks. Element indices
 * must agree across the descriptor, childSerializers, serialize and deserialize.
 */
package app.network.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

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

public final class NetworkCardApiDtoSerializer implements GeneratedSerializer {

    public static final NetworkCardApiDtoSerializer INSTANCE = new NetworkCardApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 5 must equal the number of addElement calls, and every element below
        // is added as required.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.networkAddress.net.dto.NetworkCardApiDto", INSTANCE, 5);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("connection_id", false);
        generatedDescriptor.addElement("ip", false);
        generatedDescriptor.addElement("mac", false);
        // Required but nullable: the element must appear, but its value may be null.
        generatedDescriptor.addElement("service_id", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        KSerializer<?>[] serializers = new KSerializer[5];
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        serializers[0] = longSerializer;
        serializers[1] = longSerializer;
        serializers[3] = serializers[2] = StringSerializer.INSTANCE;
        // Index 4 wraps LongSerializer so null is accepted as a value. Indices 0 and 1 use the
        // plain long serializer, and 2 and 3 the string one.
        serializers[4] = BuiltinSerializersKt.getNullable(longSerializer);
        return serializers;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        NetworkCardApiDto value = (NetworkCardApiDto) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeLongElement(serialDescriptor, 0, value.id);
        compositeEncoder.encodeLongElement(serialDescriptor, 1, value.connectionId);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.ip);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, value.mac);
        // serviceId goes through the nullable path, which accepts null, unlike the two plain long
        // elements above.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, LongSerializer.INSTANCE, value.serviceId);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        String ip = null;
        String mac = null;
        // bit mask of the elements read so far
        int seen = 0;
        // Starts as null and is passed as the previous value to decodeNullableSerializableElement.
        Long serviceId = null;
        long id = 0;
        long connectionId = 0;
        boolean decoding = true;
        // Loops until -1, with each branch setting one bit: 1, 2, 4, 8 or 16. Any other index
        // throws UnknownFieldException, and a repeated index keeps the last value.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                id = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                connectionId = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                ip = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                seen |= 4;
            } else if (index == 3) {
                mac = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                seen |= 8;
            } else {
                if (index != 4) {
                    throw new UnknownFieldException(index);
                }
                // The decoded value may be null, but bit 16 is set either way, so an explicit null
                // still passes the required check.
                serviceId = (Long) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, LongSerializer.INSTANCE, serviceId);
                seen |= 16;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Hands the mask and values to the DTO's only constructor. For example, seen 31 builds it,
        // while seen 30, which lacks bit 1 for id, throws MissingFieldException.
        return new NetworkCardApiDto(seen, id, connectionId, ip, mac, serviceId);
    }
}
