/*
 * Encodes and decodes IpApiRequest for kotlinx.serialization. The static descriptor names three
 * required elements, ip, login and connection_id, at indices 0, 1 and 2, and serialize writes them
 * in that order. deserialize fills local variables by index, tracks a bit mask of the elements
 * seen and leaves the completeness check to the request's mask constructor.
 */
package app.network.dto;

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

public final class IpApiRequestSerializer implements GeneratedSerializer {

    public static final IpApiRequestSerializer INSTANCE = new IpApiRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.networkAddress.net.dto.IpApiRequest", INSTANCE, 3);
        generatedDescriptor.addElement("ip", false);
        generatedDescriptor.addElement("login", false);
        // The wire name is connection_id while the field is connectionId. Formats that key by name
        // expect the snake_case form.
        generatedDescriptor.addElement("connection_id", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        KSerializer<?>[] serializers = new KSerializer[3];
        // Indices 0 and 1 share StringSerializer and index 2 takes LongSerializer, matching the
        // descriptor order.
        serializers[1] = serializers[0] = StringSerializer.INSTANCE;
        serializers[2] = LongSerializer.INSTANCE;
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
        IpApiRequest value = (IpApiRequest) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.ip);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.login);
        // The id is written as a primitive long element, so it cannot be null.
        compositeEncoder.encodeLongElement(serialDescriptor, 2, value.connectionId);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        String ip = null;
        String login = null;
        // The 0 is only a placeholder. If connection_id never arrives, bit 4 stays clear and the
        // constructor throws before the value is used.
        long connectionId = 0;
        // bit mask of the elements read so far
        int seen = 0;
        boolean decoding = true;
        // Reads until -1. A duplicate index keeps the last value, and an index other than 0, 1 or
        // 2 throws UnknownFieldException.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                ip = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                login = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                connectionId = compositeDecoder.decodeLongElement(serialDescriptor, 2);
                seen |= 4;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The argument order is mask, connectionId, ip, login, matching the mask constructor
        // rather than the public one.
        return new IpApiRequest(seen, connectionId, ip, login);
    }
}
