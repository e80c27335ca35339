/*
 * Encodes and decodes ErrorApiResponse as a structure with one required element, errors. The
 * static block builds the single instance together with its descriptor. serialize writes element 0
 * using the list serializer from ErrorApiResponse.serializers. deserialize reads elements until
 * the decoder signals the end, then passes the collected list and a seen bitmask to the
 * ErrorApiResponse constructor, which rejects input that lacks errors.
 */
package network.api;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

public final class ErrorApiResponseSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final ErrorApiResponseSerializer INSTANCE;

    static {
        ErrorApiResponseSerializer errorApiResponseSerializer = new ErrorApiResponseSerializer();
        INSTANCE = errorApiResponseSerializer;
        // The descriptor declares exactly one element, and its serial name is the identifier that
        // formats use for this type.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.net.ErrorApiResponse", errorApiResponseSerializer, 1);
        // false marks errors as not optional, which matches the required-field check in the
        // ErrorApiResponse constructor.
        serialDescriptor.addElement("errors", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{ErrorApiResponse.serializers[0]};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder serialEncoder, Object obj) {
        ErrorApiResponse self = (ErrorApiResponse) obj;
        Intrinsics.checkNotNullParameter(serialEncoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = serialEncoder.beginStructure(serialDesc);
        output.encodeSerializableElement(serialDesc, 0, ErrorApiResponse.serializers[0], self.errors);
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder serialDecoder) {
        Intrinsics.checkNotNullParameter(serialDecoder, "decoder");
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = serialDecoder.beginStructure(serialDesc);
        KSerializer[] encoderSerializerArr = ErrorApiResponse.serializers;
        input.decodeSequentially();
        List list = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            // decodeElementIndex returns -1 when no elements remain, which ends the loop. Any
            // index other than 0 is an element this type does not declare and throws
            // UnknownFieldException.
            int index = input.decodeElementIndex(serialDesc);
            if (index == -1) {
                reading = false;
            } else {
                if (index == 0) {
                    // The list read so far is passed as the previous value, which a format may
                    // merge with if errors appears more than once.
                    list = (List) input.decodeSerializableElement(serialDesc, 0, encoderSerializerArr[0], list);
                    // Records that errors was read. For an empty object, seen stays 0 and the
                    // constructor throws a missing-field exception.
                    seen = 0 | 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(serialDesc);
        return new ErrorApiResponse(seen, list);
    }
}
