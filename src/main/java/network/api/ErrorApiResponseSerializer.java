package network.api;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import generated.ColorSpecHolder;
import generated.FlowUtils;
import generated.TransitionSpecs;

import encoding.ElementDecoder;
import encoding.ElementEncoder;
import encoding.ValueDecoder;
import encoding.ValueEncoder;

import descriptors.StructureDescriptor;

import checks.NullChecks;

import serial.EncoderSerializer;

/**
 * Serializer for ErrorApiResponse, a structure with the single required element "errors".
 */
public final class ErrorApiResponseSerializer implements FlowUtils {
    private static final StructureDescriptor descriptor;
    public static final ErrorApiResponseSerializer INSTANCE;

    static {
        // INSTANCE is assigned before the descriptor is built because the descriptor is created
        // with this instance.
        ErrorApiResponseSerializer errorApiResponseSerializer = new ErrorApiResponseSerializer();
        INSTANCE = errorApiResponseSerializer;
        TransitionSpecs serialDescriptor = new TransitionSpecs("ru.telvotia.esys.shared.core.net.ErrorApiResponse", errorApiResponseSerializer, 1);
        // false marks "errors" as not optional, so input without it is rejected.
        serialDescriptor.addElement("errors", false);
        descriptor = serialDescriptor;
    }

    @Override
    public EncoderSerializer[] childSerializers() {
        // Uses the same list serializer as ErrorApiResponse.serializers, so encoding and decoding
        // agree on element type.
        return new EncoderSerializer[]{ErrorApiResponse.serializers[0]};
    }

    @Override
    public StructureDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public EncoderSerializer[] typeParametersSerializers() {
        return ColorSpecHolder.EMPTY_SERIALIZERS;
    }

    @Override
    public void serialize(ValueEncoder serialEncoder, Object obj) {
        ErrorApiResponse self = (ErrorApiResponse) obj;
        NullChecks.checkNotNullParameter(serialEncoder, "encoder");
        NullChecks.checkNotNullParameter(self, "value");
        StructureDescriptor serialDesc = descriptor;
        ElementEncoder output = serialEncoder.beginStructure(serialDesc);
        // "errors" is always written; it has no default to skip.
        output.encodeSerializableElement(serialDesc, 0, ErrorApiResponse.serializers[0], self.errors);
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(ValueDecoder serialDecoder) {
        NullChecks.checkNotNullParameter(serialDecoder, "decoder");
        StructureDescriptor serialDesc = descriptor;
        ElementDecoder input = serialDecoder.beginStructure(serialDesc);
        EncoderSerializer[] encoderSerializerArr = ErrorApiResponse.serializers;
        input.decodeSequentially();
        List list = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            // -1 means the structure is finished.
            int index = input.decodeElementIndex(serialDesc);
            if (index == -1) {
                reading = false;
            } else {
                if (index == 0) {
                    // The previous value is passed in, so a repeated "errors" element is decoded
                    // against what was already read.
                    list = (List) input.decodeSerializableElement(serialDesc, 0, encoderSerializerArr[0], list);
                    // Bit 1 records that "errors" was present; the constructor checks it.
                    seen = 0 | 1;
                } else {
                    // Any index other than 0 is outside this one-element descriptor.
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(serialDesc);
        // If "errors" never appeared, seen stays 0 and the constructor throws.
        return new ErrorApiResponse(seen, list);
    }
}
