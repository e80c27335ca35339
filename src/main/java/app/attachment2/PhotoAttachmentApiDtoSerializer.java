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
 * Codec named "photo" that reads and writes ImageAttachmentContent: index 0 is the type string and
 * index 1 holds the image attributes.
 */
public final class PhotoAttachmentApiDtoSerializer implements GeneratedCodec {
    public static final PhotoAttachmentApiDtoSerializer INSTANCE = new PhotoAttachmentApiDtoSerializer();
    private static final Descriptor descriptor;

    static {
        PhotoAttachmentApiDtoSerializer photoAttachmentApiDtoSerializer = INSTANCE;
        // The serial name here is the short "photo" rather than a qualified class name.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("photo", photoAttachmentApiDtoSerializer, 2);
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
        return new Codec[]{StringCodec.INSTANCE, ImageAttachmentApiDtoSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Reader decoder) {
        Checks.checkParameter(decoder, "decoder");
        Descriptor serialDescriptor = descriptor;
        StructureReader compositeDecoder = decoder.begin(serialDescriptor);
        compositeDecoder.isSequential();
        String type = null;
        boolean z = true;
        // Mask bits: 1 for type and 2 for attributes. The mask goes unchanged to the
        // ImageAttachmentContent constructor.
        int i2 = 0;
        ImageAttachmentApiDto attributes = null;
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
                    // The nested attributes need their three strings, but the compressed path
                    // inside may be missing.
                    attributes = (ImageAttachmentApiDto) compositeDecoder.readValue(serialDescriptor, 1, ImageAttachmentApiDtoSerializer.INSTANCE, attributes);
                    i2 |= 2;
                }
            } else {
                z = false;
            }
        }
        compositeDecoder.end(serialDescriptor);
        return new ImageAttachmentContent(i2, type, attributes);
    }

    @Override
    public void serialize(Writer encoder, Object obj) {
        // The value must be an ImageAttachmentContent; any other type throws ClassCastException
        // here.
        ImageAttachmentContent value = (ImageAttachmentContent) obj;
        Checks.checkParameter(encoder, "encoder");
        Checks.checkParameter(value, "value");
        Descriptor serialDescriptor = descriptor;
        StructureWriter compositeEncoder = encoder.begin(serialDescriptor);
        compositeEncoder.writeString(0, value.type, serialDescriptor);
        compositeEncoder.writeValue(serialDescriptor, 1, ImageAttachmentApiDtoSerializer.INSTANCE, value.attributes);
        compositeEncoder.end(serialDescriptor);
    }
}
