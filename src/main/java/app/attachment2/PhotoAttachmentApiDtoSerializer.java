/*
 * Encodes and decodes ImageAttachmentContent as a two-element structure whose descriptor carries
 * the serial name photo. It holds a type string at index 0 and nested image attributes at index 1.
 * The attributes element is handled by ImageAttachmentApiDtoSerializer in both directions, so that
 * serializer's rules on required and optional keys apply inside it. Decoding records a two-bit
 * mask and passes it, with both values, to the ImageAttachmentContent constructor.
 */
package app.attachment2;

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

public final class PhotoAttachmentApiDtoSerializer implements GeneratedSerializer {
    public static final PhotoAttachmentApiDtoSerializer INSTANCE = new PhotoAttachmentApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PhotoAttachmentApiDtoSerializer photoAttachmentApiDtoSerializer = INSTANCE;
        // The serial name is the plain string photo. Both type and attributes are required
        // elements, so neither one is skipped on output.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("photo", photoAttachmentApiDtoSerializer, 2);
        generatedDescriptor.addElement("type", false);
        generatedDescriptor.addElement("attributes", false);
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
     * Index order: the string serializer for type, then the image attributes serializer.
     */
    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, ImageAttachmentApiDtoSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Its result is unused; the loop handles elements in any order.
        compositeDecoder.decodeSequentially();
        String type = null;
        boolean z = true;
        // Bit 0 is for type and bit 1 is for attributes, so reading both gives 3.
        int i2 = 0;
        ImageAttachmentApiDto attributes = null;
        while (z) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    type = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    i2 |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // The nested decode applies ImageAttachmentApiDtoSerializer's mask checks, so
                    // a missing filename, content_type or content_path fails here.
                    attributes = (ImageAttachmentApiDto) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, ImageAttachmentApiDtoSerializer.INSTANCE, attributes);
                    i2 |= 2;
                }
            } else {
                z = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The result type is ImageAttachmentContent, the same type that serialize casts its input
        // to.
        return new ImageAttachmentContent(i2, type, attributes);
    }

    /**
     * Expects an ImageAttachmentContent; any other object fails the cast before anything is
     * written.
     */
    @Override
    public void serialize(Encoder encoder, Object obj) {
        ImageAttachmentContent value = (ImageAttachmentContent) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.type);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, ImageAttachmentApiDtoSerializer.INSTANCE, value.attributes);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
