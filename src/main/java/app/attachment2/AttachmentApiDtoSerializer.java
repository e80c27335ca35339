/*
 * Converts AttachmentApiDto to and from a kotlinx.serialization format as a structure of nine
 * named elements. A static block builds one descriptor that fixes each element's wire name and
 * index. deserialize and serialize both walk those same indices, so the descriptor order, the
 * childSerializers array and the decode and encode sequences must stay aligned. Decoding accepts
 * elements in any order, records which ones were seen in a bit mask, and passes that mask to the
 * AttachmentApiDto constructor. Encoding writes all nine elements every time, in index order.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentApiDtoSerializer implements GeneratedSerializer {
    /**
     * The single stateless instance; the descriptor is built against it, and the companion returns
     * it.
     */
    public static final AttachmentApiDtoSerializer INSTANCE = new AttachmentApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        AttachmentApiDtoSerializer attachmentApiDtoSerializer = INSTANCE;
        // All nine elements are registered as non-optional, so encoding never skips one. The names
        // are the snake_case wire keys, and each index is the position of its addElement call
        // (media_type is 0, content is 8).
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.attachment.dto.AttachmentApiDto", attachmentApiDtoSerializer, 9);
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

    /**
     * The type has no type parameters, so there are no argument serializers to report.
     */
    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Lists one serializer per element in descriptor index order. Nullable wrappers let name,
     * updated_at, format and updated_by accept null. The content serializer comes from slot 8 of
     * AttachmentApiDto.serializers, the same slot that deserialize and serialize use.
     */
    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = AttachmentApiDto.serializers;
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), serializers[8]};
    }

    /**
     * Reads one structure, filling locals by element index until decodeElementIndex returns -1,
     * then builds the DTO from them.
     */
    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = AttachmentApiDto.serializers;
        // Its result is ignored, so decoding always goes through the index loop below, which
        // accepts elements in any order.
        compositeDecoder.decodeSequentially();
        Long updatedBy = null;
        AttachmentContent content = null;
        String type = null;
        String name = null;
        // Longs start at 0 and references at null; these starting values reach the constructor
        // only for elements that were absent, and the mask tells it which ones those are.
        long id = 0L;
        long createdAt = 0L;
        long createdBy = 0L;
        // Bit n is set when element n is read. For example, reading media_type, id and content
        // gives 1|2|256 = 259; reading all nine gives 511.
        int i2 = 0;
        boolean z = true;
        Long updatedAt = null;
        String format = null;
        while (z) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    z = false;
                    break;
                case 0:
                    type = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    i2 |= 1;
                    break;
                case 1:
                    id = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                    i2 |= 2;
                    break;
                case 2:
                    // The current value is passed as the previous value the decoder may reuse, and
                    // an explicit null in the input is stored as null.
                    name = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, name);
                    i2 |= 4;
                    break;
                case 3:
                    createdAt = compositeDecoder.decodeLongElement(serialDescriptor, 3);
                    i2 |= 8;
                    break;
                case 4:
                    updatedAt = (Long) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, LongSerializer.INSTANCE, updatedAt);
                    i2 |= 16;
                    break;
                case 5:
                    format = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, format);
                    i2 |= 32;
                    break;
                case 6:
                    createdBy = compositeDecoder.decodeLongElement(serialDescriptor, 6);
                    i2 |= 64;
                    break;
                case 7:
                    updatedBy = (Long) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, LongSerializer.INSTANCE, updatedBy);
                    i2 |= 128;
                    break;
                case 8:
                    // Content is decoded with the same slot-8 serializer that childSerializers
                    // reports.
                    content = (AttachmentContent) compositeDecoder.decodeSerializableElement(serialDescriptor, 8, serializers[8], content);
                    i2 |= 256;
                    break;
                // Any index outside 0..8 is an element the descriptor does not declare, and it
                // aborts decoding.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before the DTO is built so that the format can finish reading
        // the object first.
        compositeDecoder.endStructure(serialDescriptor);
        return new AttachmentApiDto(i2, type, id, name, createdAt, updatedAt, format, createdBy, updatedBy, content);
    }

    /**
     * Writes every element in index order from the DTO's fields. Nullable ones go through
     * encodeNullableSerializableElement, so null values are handed to the format as nulls instead
     * of being left out here.
     */
    @Override
    public void serialize(Encoder encoder, Object obj) {
        AttachmentApiDto value = (AttachmentApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.type);
        compositeEncoder.encodeLongElement(serialDescriptor, 1, value.id);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.name);
        compositeEncoder.encodeLongElement(serialDescriptor, 3, value.createdAt);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, LongSerializer.INSTANCE, value.updatedAt);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, value.format);
        compositeEncoder.encodeLongElement(serialDescriptor, 6, value.createdBy);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, LongSerializer.INSTANCE, value.updatedBy);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 8, AttachmentApiDto.serializers[8], value.content);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
