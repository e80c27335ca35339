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
import generated.LongCodec;
import generated.StringCodec;

import kotlinx.serialization.UnknownFieldException;

import serial.Codec;

import util.Checks;

/**
 * Codec for AttachmentApiDto with nine fields at indices 0 to 8, in the order the descriptor adds
 * them. Read, write and childSerializers must all use the same indices.
 */
public final class AttachmentApiDtoSerializer implements GeneratedCodec {
    public static final AttachmentApiDtoSerializer INSTANCE = new AttachmentApiDtoSerializer();
    private static final Descriptor descriptor;

    static {
        AttachmentApiDtoSerializer attachmentApiDtoSerializer = INSTANCE;
        // The element count 9 must equal the number of addElement calls below.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("ru.telvotia.esys.shared.core.data.attachment.dto.AttachmentApiDto", attachmentApiDtoSerializer, 9);
        // Every element here passes false, so none of them is declared optional.
        generatedDescriptor.addElement("media_type", false);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("name", false);
        generatedDescriptor.addElement("created_at", false);
        generatedDescriptor.addElement("updated_at", false);
        generatedDescriptor.addElement("format", false);
        generatedDescriptor.addElement("created_by", false);
        generatedDescriptor.addElement("updated_by", false);
        generatedDescriptor.addElement("content", false);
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
        // Slot 8 (content) takes its codec from AttachmentApiDto.serializers. The other slots
        // follow the field types and are wrapped as nullable where the field may be null.
        Codec[] serializers = AttachmentApiDto.serializers;
        // Order must match the descriptor: media_type, id, name, created_at, updated_at, format,
        // created_by, updated_by, content.
        return new Codec[]{StringCodec.INSTANCE, LongCodec.INSTANCE, Helpers.nullable(StringCodec.INSTANCE), LongCodec.INSTANCE, Helpers.nullable(LongCodec.INSTANCE), Helpers.nullable(StringCodec.INSTANCE), LongCodec.INSTANCE, Helpers.nullable(LongCodec.INSTANCE), serializers[8]};
    }

    @Override
    public Object deserialize(Reader decoder) {
        Checks.checkParameter(decoder, "decoder");
        Descriptor serialDescriptor = descriptor;
        StructureReader compositeDecoder = decoder.begin(serialDescriptor);
        Codec[] serializers = AttachmentApiDto.serializers;
        // The result is ignored. Fields are always read through the nextIndex loop, which accepts
        // them in any order.
        compositeDecoder.isSequential();
        Long updatedBy = null;
        AttachmentContent content = null;
        String type = null;
        String name = null;
        long id = 0L;
        long createdAt = 0L;
        long createdBy = 0L;
        // Bit n of i2 is set once field n has been read. For example, input with only media_type
        // and id gives 1|2 = 3. The constructor receives this mask.
        int i2 = 0;
        boolean z = true;
        Long updatedAt = null;
        String format = null;
        while (z) {
            int index = compositeDecoder.nextIndex(serialDescriptor);
            switch (index) {
                // -1 marks the end of the object.
                case -1:
                    z = false;
                    break;
                case 0:
                    type = compositeDecoder.readString(serialDescriptor, 0);
                    i2 |= 1;
                    break;
                case 1:
                    id = compositeDecoder.readLong(serialDescriptor, 1);
                    i2 |= 2;
                    break;
                case 2:
                    // The current value is passed back in as the previous value for this element.
                    name = (String) compositeDecoder.readNullable(serialDescriptor, 2, StringCodec.INSTANCE, name);
                    i2 |= 4;
                    break;
                case 3:
                    createdAt = compositeDecoder.readLong(serialDescriptor, 3);
                    i2 |= 8;
                    break;
                case 4:
                    updatedAt = (Long) compositeDecoder.readNullable(serialDescriptor, 4, LongCodec.INSTANCE, updatedAt);
                    i2 |= 16;
                    break;
                case 5:
                    format = (String) compositeDecoder.readNullable(serialDescriptor, 5, StringCodec.INSTANCE, format);
                    i2 |= 32;
                    break;
                case 6:
                    createdBy = compositeDecoder.readLong(serialDescriptor, 6);
                    i2 |= 64;
                    break;
                case 7:
                    updatedBy = (Long) compositeDecoder.readNullable(serialDescriptor, 7, LongCodec.INSTANCE, updatedBy);
                    i2 |= 128;
                    break;
                case 8:
                    content = (AttachmentContent) compositeDecoder.readValue(serialDescriptor, 8, serializers[8], content);
                    i2 |= 256;
                    break;
                // An index outside 0 to 8 fails the decode instead of being skipped.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // end closes the structure opened by begin and must come after the loop.
        compositeDecoder.end(serialDescriptor);
        return new AttachmentApiDto(i2, type, id, name, createdAt, updatedAt, format, createdBy, updatedBy, content);
    }

    @Override
    public void serialize(Writer encoder, Object obj) {
        AttachmentApiDto value = (AttachmentApiDto) obj;
        Checks.checkParameter(encoder, "encoder");
        Checks.checkParameter(value, "value");
        Descriptor serialDescriptor = descriptor;
        StructureWriter compositeEncoder = encoder.begin(serialDescriptor);
        // All nine fields are written, nulls included, because none is declared optional.
        compositeEncoder.writeString(0, value.type, serialDescriptor);
        compositeEncoder.writeLong(serialDescriptor, 1, value.id);
        compositeEncoder.writeNullable(serialDescriptor, 2, StringCodec.INSTANCE, value.name);
        compositeEncoder.writeLong(serialDescriptor, 3, value.createdAt);
        compositeEncoder.writeNullable(serialDescriptor, 4, LongCodec.INSTANCE, value.updatedAt);
        compositeEncoder.writeNullable(serialDescriptor, 5, StringCodec.INSTANCE, value.format);
        compositeEncoder.writeLong(serialDescriptor, 6, value.createdBy);
        compositeEncoder.writeNullable(serialDescriptor, 7, LongCodec.INSTANCE, value.updatedBy);
        compositeEncoder.writeValue(serialDescriptor, 8, AttachmentApiDto.serializers[8], value.content);
        compositeEncoder.end(serialDescriptor);
    }
}
