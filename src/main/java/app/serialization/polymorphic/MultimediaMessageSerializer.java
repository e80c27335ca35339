/*
 * Converts MultimediaMessageDataApiDto to and from any kotlinx.serialization format through a
 * single shared instance. The static block builds one descriptor that lists thirteen elements in a
 * fixed order, each marked non-optional. That index order is the contract between
 * childSerializers, deserialize, serialize and the DTO's bit-mask constructor, so all four must
 * change together. Decoding collects elements in any order, records each one in a bit mask and
 * lets the DTO constructor reject incomplete input. Encoding writes every element in index order,
 * using nullable wrappers for the eight fields that may be null.
 */
package app.serialization.polymorphic;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class MultimediaMessageSerializer implements GeneratedSerializer {

    /**
     * Created in the static block before the descriptor, because the descriptor takes the
     * serializer itself as its owner.
     */
    public static final MultimediaMessageSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        MultimediaMessageSerializer multimediaMessageSerializer = new MultimediaMessageSerializer();
        INSTANCE = multimediaMessageSerializer;
        // The first argument is the serial name; the count 13 must match the addElement calls
        // below and the bit mask 8191 in the DTO.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.chat.data.dto.message.MultimediaMessageDataApiDto", multimediaMessageSerializer, 13);
        // Passing false marks each element as non-optional, so every key, even a nullable one,
        // must appear in the input.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("file", false);
        // Wire names differ from field names here and for file_size: fileName is read and written
        // as file_name.
        pluginGeneratedSerialDescriptor.addElement("file_name", false);
        pluginGeneratedSerialDescriptor.addElement("thumb", false);
        pluginGeneratedSerialDescriptor.addElement("emoji", false);
        pluginGeneratedSerialDescriptor.addElement("duration", false);
        pluginGeneratedSerialDescriptor.addElement("width", false);
        pluginGeneratedSerialDescriptor.addElement("height", false);
        pluginGeneratedSerialDescriptor.addElement("text", false);
        pluginGeneratedSerialDescriptor.addElement("performer", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("file_size", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The DTO has no type parameters, so there are no argument serializers.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order and nullability must mirror the descriptor: four plain strings, then eight
        // nullable values, then a plain long for file_size.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), longSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        // Every beginStructure must be paired with the endStructure below, which runs after all
        // elements are read.
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // The result is not used, so elements are always read through the index loop.
        composite.decodeSequentially();
        // Reference fields start as null and fileSize as zero. They keep these values only if
        // their element never arrives, and the DTO constructor then rejects the input.
        String id = null;
        String type = null;
        String file = null;
        String fileName = null;
        String thumb = null;
        String emoji = null;
        Long duration = null;
        Long width = null;
        Long height = null;
        String text = null;
        String performer = null;
        String title = null;
        long fileSize = 0L;
        // Bit k is set once element k has been decoded; the DTO constructor compares the result
        // against 8191.
        int i = 0;
        boolean reading = true;
        while (reading) {
            // Returns the index of the next element present in the input, or -1 once the structure
            // is finished; elements may arrive in any order.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    type = composite.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    file = composite.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    fileName = composite.decodeStringElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    // The current value is passed in as the previous one, so a repeated element
                    // overwrites the earlier value. An explicit null still sets the bit, so it
                    // counts as present.
                    thumb = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, thumb);
                    i |= 16;
                    break;
                case 5:
                    emoji = (String) composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, emoji);
                    i |= 32;
                    break;
                case 6:
                    duration = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 6, LongSerializer.INSTANCE, duration);
                    i |= 64;
                    break;
                case 7:
                    width = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 7, LongSerializer.INSTANCE, width);
                    i |= 128;
                    break;
                case 8:
                    height = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 8, LongSerializer.INSTANCE, height);
                    i |= 256;
                    break;
                case 9:
                    text = (String) composite.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, text);
                    i |= 512;
                    break;
                case 10:
                    performer = (String) composite.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, performer);
                    i |= 1024;
                    break;
                case 11:
                    title = (String) composite.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, title);
                    i |= 2048;
                    break;
                case 12:
                    // A plain long: unlike the eight nullable elements, file_size cannot be null
                    // in the input.
                    fileSize = composite.decodeLongElement(serialDescriptor, 12);
                    i |= 4096;
                    break;
                default:
                    // An index outside 0 to 12 means the decoder reported an element that the
                    // descriptor does not define.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        // If any bit is missing, the constructor throws instead of returning a partly filled
        // message.
        return new MultimediaMessageDataApiDto(i, id, type, file, fileName, thumb, emoji, duration, width, height, text, performer, title, fileSize);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A value of another type fails this cast; a null passes it and is caught by the check two
        // lines down.
        MultimediaMessageDataApiDto value = (MultimediaMessageDataApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Elements are written in descriptor index order, so the output lists all thirteen in this
        // order.
        composite.encodeStringElement(serialDescriptor, 0, value.id);
        composite.encodeStringElement(serialDescriptor, 1, value.type);
        composite.encodeStringElement(serialDescriptor, 2, value.file);
        composite.encodeStringElement(serialDescriptor, 3, value.fileName);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // A null field is passed to the encoder as a null value; whether it is written out depends
        // on the format.
        composite.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, value.thumb);
        composite.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, value.emoji);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        composite.encodeNullableSerializableElement(serialDescriptor, 6, longSerializer, value.duration);
        composite.encodeNullableSerializableElement(serialDescriptor, 7, longSerializer, value.width);
        composite.encodeNullableSerializableElement(serialDescriptor, 8, longSerializer, value.height);
        composite.encodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, value.text);
        composite.encodeNullableSerializableElement(serialDescriptor, 10, stringSerializer, value.performer);
        composite.encodeNullableSerializableElement(serialDescriptor, 11, stringSerializer, value.title);
        composite.encodeLongElement(serialDescriptor, 12, value.fileSize);
        // Closes the structure opened above, so it must follow the last element.
        composite.endStructure(serialDescriptor);
    }
}
