package app.attachment2;

import coding.Reader;
import coding.StructureReader;
import coding.StructureWriter;
import coding.Writer;

import common.Helpers;

import descriptors.Descriptor;

import generated.CodecArrays;
import generated.GeneratedCodec;
import generated.GeneratedDescriptor;
import generated.StringCodec;

import kotlinx.serialization.UnknownFieldException;

import serial.Codec;

import util.Checks;

/**
 * Codec for ImageAttachmentApiDto: three non-optional strings plus a nullable, optional
 * content_path_compressed at index 3.
 */
public final class ImageAttachmentApiDtoSerializer implements GeneratedCodec {
    public static final ImageAttachmentApiDtoSerializer INSTANCE = new ImageAttachmentApiDtoSerializer();
    private static final Descriptor descriptor;

    static {
        ImageAttachmentApiDtoSerializer imageAttachmentApiDtoSerializer = INSTANCE;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("ru.telvotia.esys.shared.core.data.attachment.dto.ImageAttachmentApiDto", imageAttachmentApiDtoSerializer, 4);
        generatedDescriptor.addElement("filename", false);
        generatedDescriptor.addElement("content_type", false);
        generatedDescriptor.addElement("content_path", false);
        // true marks content_path_compressed as optional. It may be missing from input and may be
        // left out of output.
        generatedDescriptor.addElement("content_path_compressed", true);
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
        // Only slot 3 is wrapped as nullable, matching the one field that may hold null.
        return new Codec[]{stringCodec, stringCodec, stringCodec, Helpers.nullable(stringCodec)};
    }

    @Override
    public Object deserialize(Reader decoder) {
        Checks.checkParameter(decoder, "decoder");
        Descriptor serialDescriptor = descriptor;
        StructureReader compositeDecoder = decoder.begin(serialDescriptor);
        compositeDecoder.isSequential();
        // Bits 1, 2 and 4 are the three strings and 8 is content_path_compressed. All four present
        // give 15, and without the compressed path the mask is 7. The constructor accepts both.
        int i2 = 0;
        String filename = null;
        String contentType = null;
        String contentPath = null;
        String contentPathCompressed = null;
        boolean z = true;
        while (z) {
            int index = compositeDecoder.nextIndex(serialDescriptor);
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                filename = compositeDecoder.readString(serialDescriptor, 0);
                i2 |= 1;
            } else if (index == 1) {
                contentType = compositeDecoder.readString(serialDescriptor, 1);
                i2 |= 2;
            } else if (index == 2) {
                contentPath = compositeDecoder.readString(serialDescriptor, 2);
                i2 |= 4;
            } else {
                // Any index other than -1 and 0 to 3 raises UnknownFieldException.
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                // An explicit null still sets bit 8, so the field ends up null either way.
                contentPathCompressed = (String) compositeDecoder.readNullable(serialDescriptor, 3, StringCodec.INSTANCE, contentPathCompressed);
                i2 |= 8;
            }
        }
        compositeDecoder.end(serialDescriptor);
        return new ImageAttachmentApiDto(i2, filename, contentType, contentPath, contentPathCompressed);
    }

    @Override
    public void serialize(Writer encoder, Object obj) {
        ImageAttachmentApiDto value = (ImageAttachmentApiDto) obj;
        Checks.checkParameter(encoder, "encoder");
        Checks.checkParameter(value, "value");
        Descriptor serialDescriptor = descriptor;
        StructureWriter compositeEncoder = encoder.begin(serialDescriptor);
        compositeEncoder.writeString(0, value.filename, serialDescriptor);
        compositeEncoder.writeString(1, value.contentType, serialDescriptor);
        compositeEncoder.writeString(2, value.contentPath, serialDescriptor);
        // When the encoder writes defaults, the compressed path is written even if null.
        boolean writesDefaults = compositeEncoder.writesDefaults(serialDescriptor);
        String contentPathCompressed = value.contentPathCompressed;
        // A non-null value is always written. A null one is left out unless defaults are written,
        // so the key is absent from that output.
        if (writesDefaults || contentPathCompressed != null) {
            compositeEncoder.writeNullable(serialDescriptor, 3, StringCodec.INSTANCE, contentPathCompressed);
        }
        compositeEncoder.end(serialDescriptor);
    }
}
