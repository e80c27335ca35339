/*
 * Encodes and decodes ErrorDataApiResponse as a six-element structure whose indexes 0 to 5 are id,
 * status, code, title, detail and source. The static block creates the single instance and its
 * descriptor together. serialize always writes title and skips an optional element that holds its
 * default, unless the encoder asks for defaults. deserialize accepts elements in any order and
 * sets one bit per element it reads. It then passes the values and the bitmask to the
 * ErrorDataApiResponse constructor, which fills in defaults and enforces title.
 */
package network.api;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

public final class ErrorDataApiResponseSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final ErrorDataApiResponseSerializer INSTANCE;

    static {
        ErrorDataApiResponseSerializer errorDataApiResponseSerializer = new ErrorDataApiResponseSerializer();
        INSTANCE = errorDataApiResponseSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.net.ErrorDataApiResponse", errorDataApiResponseSerializer, 6);
        // true marks an element as optional. title is the only required element, so a format may
        // omit any of the others.
        serialDescriptor.addElement("id", true);
        serialDescriptor.addElement("status", true);
        serialDescriptor.addElement("code", true);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("detail", true);
        serialDescriptor.addElement("source", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The serializers are listed in element-index order, and detail and source use nullable
        // wrappers because their values may be null.
        return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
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
        ErrorDataApiResponse self = (ErrorDataApiResponse) obj;
        Intrinsics.checkNotNullParameter(serialEncoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = serialEncoder.beginStructure(serialDesc);
        // Optional fields are written only when they differ from their defaults, unless defaults are forced
        boolean shouldEncode = output.shouldEncodeElementDefault(serialDesc, 0);
        String id = self.id;
        if (shouldEncode || !Intrinsics.areEqual(id, "")) {
            output.encodeStringElement(serialDesc, 0, id);
        }
        boolean shouldEncode1 = output.shouldEncodeElementDefault(serialDesc, 1);
        int status = self.status;
        if (shouldEncode1 || status != 0) {
            output.encodeIntElement(serialDesc, 1, status);
        }
        boolean shouldEncode2 = output.shouldEncodeElementDefault(serialDesc, 2);
        String code = self.code;
        if (shouldEncode2 || !Intrinsics.areEqual(code, "")) {
            output.encodeStringElement(serialDesc, 2, code);
        }
        // title is written unconditionally because it is required and has no default to fall back
        // on.
        output.encodeStringElement(serialDesc, 3, self.title);
        boolean shouldEncode3 = output.shouldEncodeElementDefault(serialDesc, 4);
        String detail = self.detail;
        // The default for detail and source is null, so only a non-null value is written unless
        // defaults are forced. When defaults are forced, null is written explicitly.
        if (shouldEncode3 || detail != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, detail);
        }
        boolean shouldEncode4 = output.shouldEncodeElementDefault(serialDesc, 5);
        String source = self.source;
        if (shouldEncode4 || source != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, source);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder serialDecoder) {
        Intrinsics.checkNotNullParameter(serialDecoder, "decoder");
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = serialDecoder.beginStructure(serialDesc);
        input.decodeSequentially();
        // The constructor ignores the local value of any field whose bit is clear, so these
        // starting values only stand until an element is read.
        String id = null;
        String code = null;
        String title = null;
        String detail = null;
        String source = null;
        boolean reading = true;
        int seen = 0;
        int status = 0;
        while (reading) {
            // -1 signals the end of the structure. Indexes 0 to 5 match the descriptor, and any
            // other index throws UnknownFieldException.
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.decodeStringElement(serialDesc, 0);
                    // Each bit matches the constructor's check for its field. For example, reading
                    // only title and status leaves seen = 8 | 2 = 10.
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
                    // The earlier value is passed along so that formats which support merging can
                    // combine a repeated element. A decoded null is a valid value here and still
                    // sets the bit.
                    detail = (String) input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, detail);
                    seen |= 16;
                    break;
                case 5:
                    source = (String) input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, source);
                    seen |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        return new ErrorDataApiResponse(seen, id, status, code, title, detail, source);
    }
}
