package network.api;

import helpers.EdgeToEdgeBase;

import kotlinx.serialization.UnknownFieldException;

import generated.AnimationSpecHolder;
import generated.ColorSpecHolder;
import generated.DurationUnitsKt;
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
 * Serializer for ErrorDataApiResponse; element indices 0 to 5 are id, status, code, title, detail,
 * source.
 */
public final class ErrorDataApiResponseSerializer implements FlowUtils {
    private static final StructureDescriptor descriptor;
    public static final ErrorDataApiResponseSerializer INSTANCE;

    static {
        ErrorDataApiResponseSerializer errorDataApiResponseSerializer = new ErrorDataApiResponseSerializer();
        INSTANCE = errorDataApiResponseSerializer;
        TransitionSpecs serialDescriptor = new TransitionSpecs("ru.telvotia.esys.shared.core.net.ErrorDataApiResponse", errorDataApiResponseSerializer, 6);
        // true marks a field as optional; only "title" must be present.
        serialDescriptor.addElement("id", true);
        serialDescriptor.addElement("status", true);
        serialDescriptor.addElement("code", true);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("detail", true);
        serialDescriptor.addElement("source", true);
        descriptor = serialDescriptor;
    }

    @Override
    public EncoderSerializer[] childSerializers() {
        AnimationSpecHolder stringSerializer = AnimationSpecHolder.INSTANCE;
        // Order must follow the element indices: strings for id, code and title, an int for
        // status, nullable strings for detail and source.
        return new EncoderSerializer[]{stringSerializer, DurationUnitsKt.INSTANCE, stringSerializer, stringSerializer, EdgeToEdgeBase.nullable(stringSerializer), EdgeToEdgeBase.nullable(stringSerializer)};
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
        ErrorDataApiResponse self = (ErrorDataApiResponse) obj;
        NullChecks.checkNotNullParameter(serialEncoder, "encoder");
        NullChecks.checkNotNullParameter(self, "value");
        StructureDescriptor serialDesc = descriptor;
        ElementEncoder output = serialEncoder.beginStructure(serialDesc);
        // Optional fields are written only when they differ from their defaults, unless defaults are forced
        boolean shouldEncode = output.shouldEncodeElementDefault(serialDesc);
        String id = self.id;
        // id defaults to "", so an empty id is left out unless defaults are forced.
        if (shouldEncode || !NullChecks.areEqual(id, "")) {
            output.encodeStringElement(0, id, serialDesc);
        }
        boolean shouldEncode1 = output.shouldEncodeElementDefault(serialDesc);
        int status = self.status;
        // status defaults to 0; a zero status is omitted the same way.
        if (shouldEncode1 || status != 0) {
            output.encodeIntElement(1, status, serialDesc);
        }
        boolean shouldEncode2 = output.shouldEncodeElementDefault(serialDesc);
        String code = self.code;
        if (shouldEncode2 || !NullChecks.areEqual(code, "")) {
            output.encodeStringElement(2, code, serialDesc);
        }
        // title is required, so it is written every time.
        output.encodeStringElement(3, self.title, serialDesc);
        boolean shouldEncode3 = output.shouldEncodeElementDefault(serialDesc);
        String detail = self.detail;
        // detail and source default to null, so only non-null values are written unless defaults
        // are forced.
        if (shouldEncode3 || detail != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, AnimationSpecHolder.INSTANCE, detail);
        }
        boolean shouldEncode4 = output.shouldEncodeElementDefault(serialDesc);
        String source = self.source;
        if (shouldEncode4 || source != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, AnimationSpecHolder.INSTANCE, source);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(ValueDecoder serialDecoder) {
        NullChecks.checkNotNullParameter(serialDecoder, "decoder");
        StructureDescriptor serialDesc = descriptor;
        ElementDecoder input = serialDecoder.beginStructure(serialDesc);
        input.decodeSequentially();
        // Locals hold values until the constructor applies defaults for fields whose bits are
        // unset.
        String id = null;
        String code = null;
        String title = null;
        String detail = null;
        String source = null;
        boolean reading = true;
        // Bits: 1 id, 2 status, 4 code, 8 title, 16 detail, 32 source.
        int seen = 0;
        int status = 0;
        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.decodeStringElement(serialDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    status = input.decodeIntElement(serialDesc, 1);
                    seen |= 2;
                    break;
                case 2:
                    code = input.decodeStringElement(serialDesc, 2);
                    seen |= 4;
                    break;
                case 3:
                    title = input.decodeStringElement(serialDesc, 3);
                    seen |= 8;
                    break;
                case 4:
                    // The prior value is handed back so a repeated element decodes against it.
                    detail = (String) input.decodeNullableSerializableElement(serialDesc, 4, AnimationSpecHolder.INSTANCE, detail);
                    seen |= 16;
                    break;
                case 5:
                    source = (String) input.decodeNullableSerializableElement(serialDesc, 5, AnimationSpecHolder.INSTANCE, source);
                    seen |= 32;
                    break;
                default:
                    // Indices beyond 5 are not in the descriptor.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        // Missing optional fields are filled in by the constructor; a missing title makes it
        // throw.
        return new ErrorDataApiResponse(seen, id, status, code, title, detail, source);
    }
}
