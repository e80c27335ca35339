/*
 * Encodes and decodes ImageAttachmentApiDto as a structure of three required strings and one
 * optional nullable string, content_path_compressed. deserialize reads elements in any order and
 * marks each one in a bit mask. The DTO constructor uses that mask both to enforce the three
 * required elements and to tell an absent compressed path from a present one. serialize always
 * writes the first three. It writes the fourth only when it is non-null or the encoder asks for
 * defaults, so a null value normally round-trips as an absent element.
 */
package app.attachment2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;


import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class ImageAttachmentApiDtoSerializer implements GeneratedSerializer {
    public static final ImageAttachmentApiDtoSerializer INSTANCE = new ImageAttachmentApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        ImageAttachmentApiDtoSerializer imageAttachmentApiDtoSerializer = INSTANCE;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.attachment.dto.ImageAttachmentApiDto", imageAttachmentApiDtoSerializer, 4);
        generatedDescriptor.addElement("filename", false);
        generatedDescriptor.addElement("content_type", false);
        generatedDescriptor.addElement("content_path", false);
        // Marking it optional lets input omit it and lets serialize check
        // shouldEncodeElementDefault before writing it.
        generatedDescriptor.addElement("content_path_compressed", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Index 3 uses a nullable wrapper so that an explicit null is accepted as well as a missing
     * element.
     */
    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringCodec = StringSerializer.INSTANCE;
        return new KSerializer[]{stringCodec, stringCodec, stringCodec, BuiltinSerializersKt.getNullable(stringCodec)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Its result is unused; the index loop below handles any element order.
        compositeDecoder.decodeSequentially();
        // Bit n marks element n as read. For example, all four keys give 15, while omitting
        // content_path_compressed gives 7, which still passes the required check.
        int i2 = 0;
        String filename = null;
        String contentType = null;
        String contentPath = null;
        String contentPathCompressed = null;
        boolean z = true;
        while (z) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                filename = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                i2 |= 1;
            } else if (index == 1) {
                contentType = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                i2 |= 2;
            } else if (index == 2) {
                contentPath = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                i2 |= 4;
            } else {
                // Indices beyond 3 are not declared, and they abort decoding with
                // UnknownFieldException.
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                // An explicit null here still sets the bit with value 8, and the field ends up
                // null either way.
                contentPathCompressed = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, contentPathCompressed);
                i2 |= 8;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ImageAttachmentApiDto(i2, filename, contentType, contentPath, contentPathCompressed);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        ImageAttachmentApiDto value = (ImageAttachmentApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.filename);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.contentType);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.contentPath);
        // This is true when the format is set to write default values; otherwise only a non-null
        // compressed path is written.
        boolean writesDefaults = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3);
        String contentPathCompressed = value.contentPathCompressed;
        // Skipping a null leaves the key out of the output, and decoding then restores null
        // because the bit with value 8 stays clear.
        if (writesDefaults || contentPathCompressed != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, contentPathCompressed);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
