/*
 * Maps ConnectZaltarexApiRequest to and from a two-element kotlinx.serialization structure. The
 * static descriptor fixes index 0 as connection_id and index 1 as service_id, and
 * childSerializers, serialize and deserialize all use that same index order. Decoding accepts the
 * elements in any order and records each one in a bit mask. The required-field check is left to
 * the request's mask constructor.
 */
package zaltarex.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Serializer for ConnectZaltarexApiRequest, which has two required long elements: connection_id
 * and service_id.
 */
public final class ConnectZaltarexApiRequestSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * Static initializers run in text order, so this instance exists before the static block below
     * passes it to the descriptor.
     */
    public static final ConnectZaltarexApiRequestSerializer instance = new ConnectZaltarexApiRequestSerializer();

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer longSerializer = LongSerializer.INSTANCE;
        // One long serializer per element, listed in descriptor index order.
        return new KSerializer[]{longSerializer, longSerializer};
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.service.attributes.zaltarex.ConnectZaltarexApiRequest", instance, 2);
        // false marks the element as required; the element count of 2 given to the descriptor must
        // match the number of addElement calls.
        pluginGeneratedSerialDescriptor.addElement("connection_id", false);
        pluginGeneratedSerialDescriptor.addElement("service_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ConnectZaltarexApiRequest connectZaltarexApiRequest = (ConnectZaltarexApiRequest) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(connectZaltarexApiRequest, "value");
        SerialDescriptor serialDescriptor = descriptor;
        // Each element is written between beginStructure and endStructure under its descriptor
        // index.
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeLongElement(serialDescriptor, 0, connectZaltarexApiRequest.connectionId);
        compositeEncoderBeginStructure.encodeLongElement(serialDescriptor, 1, connectZaltarexApiRequest.serviceId);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // The result is discarded, so reading always goes through the index loop below.
        compositeDecoderBeginStructure.decodeSequentially();
        int seen = 0;
        // The zero starting values are never checked themselves; a missing element shows up only
        // in the seen mask.
        long connectionId = 0;
        long serviceId = 0;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure signal. If an element appears twice, the later
            // value overwrites the earlier one and its bit stays set.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                connectionId = compositeDecoderBeginStructure.decodeLongElement(serialDescriptor, 0);
                seen |= 1;
            } else {
                if (index != 1) {
                    // Any index above 1, such as 2, stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                serviceId = compositeDecoderBeginStructure.decodeLongElement(serialDescriptor, 1);
                seen |= 2;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Example: input that holds only service_id leaves seen = 2; 2 & 3 is not 3, so the
        // constructor throws.
        return new ConnectZaltarexApiRequest(seen, connectionId, serviceId);
    }
}
