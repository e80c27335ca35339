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
 * Codec for DocumentAttachmentApiDto with three string fields: 0 filename, 1 content_type, 2
 * content_path.
 */
public final class DocumentAttachmentApiDtoSerializer implements GeneratedCodec {
    public static final DocumentAttachmentApiDtoSerializer INSTANCE = new DocumentAttachmentApiDtoSerializer();
    private static final Descriptor descriptor;

    static {
        DocumentAttachmentApiDtoSerializer documentAttachmentApiDtoSerializer = INSTANCE;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("ru.telvotia.esys.shared.core.data.attachment.dto.DocumentAttachmentApiDto", documentAttachmentApiDtoSerializer, 3);
        generatedDescriptor.addElement("filename", false);
        generatedDescriptor.addElement("content_type", false);
        generatedDescriptor.addElement("content_path", false);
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
        StringCodec stringCodec = StringCodec.INSTANCE;
        return new Codec[]{stringCodec, stringCodec, stringCodec};
    }

    @Override
    public Object deserialize(Reader decoder) {
        Checks.checkParameter(decoder, "decoder");
        Descriptor serialDescriptor = descriptor;
        StructureReader compositeDecoder = decoder.begin(serialDescriptor);
        // The result is unused. The loop reads fields in whatever order the input gives.
        compositeDecoder.isSequential();
        String filename = null;
        String contentType = null;
        String contentPath = null;
        // Presence mask: bit 1 is filename, 2 is content type and 4 is content path. All three
        // together give 7, which the constructor demands.
        int i2 = 0;
        boolean z = true;
        while (z) {
            int index = compositeDecoder.nextIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    filename = compositeDecoder.readString(serialDescriptor, 0);
                    i2 |= 1;
                } else if (index == 1) {
                    contentType = compositeDecoder.readString(serialDescriptor, 1);
                    i2 |= 2;
                } else {
                    // Any index other than -1 and 0 to 2 raises UnknownFieldException.
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    contentPath = compositeDecoder.readString(serialDescriptor, 2);
                    i2 |= 4;
                }
            } else {
                z = false;
            }
        }
        compositeDecoder.end(serialDescriptor);
        return new DocumentAttachmentApiDto(i2, filename, contentType, contentPath);
    }

    @Override
    public void serialize(Writer encoder, Object obj) {
        DocumentAttachmentApiDto value = (DocumentAttachmentApiDto) obj;
        Checks.checkParameter(encoder, "encoder");
        Checks.checkParameter(value, "value");
        Descriptor serialDescriptor = descriptor;
        StructureWriter compositeEncoder = encoder.begin(serialDescriptor);
        // All three fields are always written, which keeps the output decodable with the full mask
        // of 7.
        compositeEncoder.writeString(0, value.filename, serialDescriptor);
        compositeEncoder.writeString(1, value.contentType, serialDescriptor);
        compositeEncoder.writeString(2, value.contentPath, serialDescriptor);
        compositeEncoder.end(serialDescriptor);
    }
}
