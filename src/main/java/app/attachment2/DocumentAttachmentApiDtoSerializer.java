/*
 * Encodes and decodes DocumentAttachmentApiDto as a three-element structure of required strings
 * keyed filename, content_type and content_path. The static descriptor fixes those names at
 * indices 0–2. deserialize reads elements in any order while recording a bit mask, and the DTO
 * constructor rejects the result unless all three bits are set. serialize writes the three fields
 * back in index order.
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

public final class DocumentAttachmentApiDtoSerializer implements GeneratedSerializer {
    public static final DocumentAttachmentApiDtoSerializer INSTANCE = new DocumentAttachmentApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        DocumentAttachmentApiDtoSerializer documentAttachmentApiDtoSerializer = INSTANCE;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.attachment.dto.DocumentAttachmentApiDto", documentAttachmentApiDtoSerializer, 3);
        // None of the elements is optional, so every field is always written and a missing one
        // makes decoding fail.
        generatedDescriptor.addElement("filename", false);
        generatedDescriptor.addElement("content_type", false);
        generatedDescriptor.addElement("content_path", false);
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
     * One plain string serializer per element, in index order; none is nullable, matching the
     * non-null fields.
     */
    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringCodec = StringSerializer.INSTANCE;
        return new KSerializer[]{stringCodec, stringCodec, stringCodec};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Its result is unused; the loop below handles elements in whatever order the format
        // delivers them.
        compositeDecoder.decodeSequentially();
        String filename = null;
        String contentType = null;
        String contentPath = null;
        // Bit n marks element n as read. For example, reading only filename and content_path gives
        // 1|4 = 5, which the constructor rejects because 5 & 7 != 7.
        int i2 = 0;
        boolean z = true;
        while (z) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    filename = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    i2 |= 1;
                } else if (index == 1) {
                    contentType = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    i2 |= 2;
                } else {
                    // An index other than 0–2 is not in the descriptor, so decoding stops with
                    // UnknownFieldException.
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    contentPath = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    i2 |= 4;
                }
            } else {
                z = false;
            }
        }
        // The structure is closed before construction so the format can finish the object; the
        // constructor then checks the mask.
        compositeDecoder.endStructure(serialDescriptor);
        return new DocumentAttachmentApiDto(i2, filename, contentType, contentPath);
    }

    /**
     * Writes the three strings in index order between beginStructure and endStructure.
     */
    @Override
    public void serialize(Encoder encoder, Object obj) {
        DocumentAttachmentApiDto value = (DocumentAttachmentApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.filename);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.contentType);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.contentPath);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
