package app.attachment2;

import coding.Reader;
import coding.StructureReader;
import coding.StructureWriter;
import coding.Writer;

import descriptors.Descriptor;

import generated.CodecArrays;
import generated.GeneratedCodec;
import generated.GeneratedDescriptor;
import generated.StringCodec;

import kotlinx.serialization.UnknownFieldException;

import serial.Codec;

import util.Checks;

/**
 * Codec for the document content variant: index 0 is the type string and index 1 holds attributes
 * via DocumentAttachmentApiDtoSerializer.
 */
public final class DocumentAttachmentContentApiDtoSerializer implements GeneratedCodec {
    public static final DocumentAttachmentContentApiDtoSerializer INSTANCE = new DocumentAttachmentContentApiDtoSerializer();
    private static final Descriptor descriptor;

    static {
        DocumentAttachmentContentApiDtoSerializer documentAttachmentContentApiDtoSerializer = INSTANCE;
        // The serial name here is the short "document" rather than a qualified class name.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("document", documentAttachmentContentApiDtoSerializer, 2);
        generatedDescriptor.addElement("type", false);
        generatedDescriptor.addElement("attributes", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public Codec[] typeParametersSerializers() {
        return CodecArrays.EMPTY;
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Codec[] childSerializers() {
        return new Codec[]{StringCodec.INSTANCE, DocumentAttachmentApiDtoSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Reader decoder) {
        Checks.checkParameter(decoder, "decoder");
        Descriptor serialDescriptor = descriptor;
        StructureReader compositeDecoder = decoder.begin(serialDescriptor);
        compositeDecoder.isSequential();
        String type = null;
        boolean z = true;
        // Mask bits: 1 for type and 2 for attributes. The constructor expects both, so 3.
        int i2 = 0;
        DocumentAttachmentApiDto attributes = null;
        while (z) {
            int index = compositeDecoder.nextIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    type = compositeDecoder.readString(serialDescriptor, 0);
                    i2 |= 1;
                } else {
                    // Any index other than -1, 0 or 1 raises UnknownFieldException.
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // Nested attributes are decoded by the document attribute codec, so all three
                    // of its own fields must be present too.
                    attributes = (DocumentAttachmentApiDto) compositeDecoder.readValue(serialDescriptor, 1, DocumentAttachmentApiDtoSerializer.INSTANCE, attributes);
                    i2 |= 2;
                }
            } else {
                z = false;
            }
        }
        compositeDecoder.end(serialDescriptor);
        return new DocumentAttachmentContentApiDto(i2, type, attributes);
    }

    @Override
    public void serialize(Writer encoder, Object obj) {
        DocumentAttachmentContentApiDto value = (DocumentAttachmentContentApiDto) obj;
        Checks.checkParameter(encoder, "encoder");
        Checks.checkParameter(value, "value");
        Descriptor serialDescriptor = descriptor;
        StructureWriter compositeEncoder = encoder.begin(serialDescriptor);
        compositeEncoder.writeString(0, value.type, serialDescriptor);
        // The same codec is used as on read, so the nested attributes round-trip.
        compositeEncoder.writeValue(serialDescriptor, 1, DocumentAttachmentApiDtoSerializer.INSTANCE, value.attributes);
        compositeEncoder.end(serialDescriptor);
    }
}
