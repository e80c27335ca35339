/*
 * Encodes and decodes DocumentAttachmentContentApiDto as a two-element structure whose descriptor
 * carries the serial name document. Element 0 is the type string and element 1 is the nested
 * attributes object. The nested object is handled by DocumentAttachmentApiDtoSerializer in both
 * directions, so its own required-field check also applies. Decoding records a two-bit mask that
 * the DTO constructor checks before anything is returned.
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

public final class DocumentAttachmentContentApiDtoSerializer implements GeneratedSerializer {
    public static final DocumentAttachmentContentApiDtoSerializer INSTANCE = new DocumentAttachmentContentApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        DocumentAttachmentContentApiDtoSerializer documentAttachmentContentApiDtoSerializer = INSTANCE;
        // The serial name is the plain string document rather than a class name, and both elements
        // are required.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("document", documentAttachmentContentApiDtoSerializer, 2);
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
     * Index order matters: first the string serializer for type, then the nested document
     * serializer for attributes.
     */
    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, DocumentAttachmentApiDtoSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Its result is unused, so decoding always goes through the index loop.
        compositeDecoder.decodeSequentially();
        String type = null;
        boolean z = true;
        // Bit 0 is set once type is read and bit 1 once attributes is read, so a complete read
        // yields 3.
        int i2 = 0;
        DocumentAttachmentApiDto attributes = null;
        while (z) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    type = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    i2 |= 1;
                } else {
                    // Only indices 0 and 1 exist; any other index aborts decoding with
                    // UnknownFieldException.
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // The nested serializer runs its own decode, so a missing filename,
                    // content_type or content_path inside attributes throws before this object
                    // exists.
                    attributes = (DocumentAttachmentApiDto) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, DocumentAttachmentApiDtoSerializer.INSTANCE, attributes);
                    i2 |= 2;
                }
            } else {
                z = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new DocumentAttachmentContentApiDto(i2, type, attributes);
    }

    /**
     * Writes type and then the nested attributes structure, matching the index order that decoding
     * expects.
     */
    @Override
    public void serialize(Encoder encoder, Object obj) {
        DocumentAttachmentContentApiDto value = (DocumentAttachmentContentApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.type);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, DocumentAttachmentApiDtoSerializer.INSTANCE, value.attributes);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
