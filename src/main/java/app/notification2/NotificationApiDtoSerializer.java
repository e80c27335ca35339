/*
 * Converts NotificationApiDto to and from a kotlinx.serialization format through one shared
 * singleton. A static descriptor lists ten required elements, and their indices tie together three
 * places: the childSerializers array, the switch in deserialize that sets one mask bit per index,
 * and the encode calls in serialize. deserialize collects fields into locals and hands them, with
 * the mask, to the NotificationApiDto constructor, which throws if any bit is missing. serialize
 * writes every field back out in index order.
 */
package app.notification2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class NotificationApiDtoSerializer implements GeneratedSerializer {
    public static final NotificationApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before the descriptor is built because the descriptor is created
        // with a reference to this serializer.
        NotificationApiDtoSerializer serializer = new NotificationApiDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.notification.net.dto.NotificationApiDto", serializer, 10);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("body", false);
        // Wire keys are snake case and differ from the Java names; this one fills the type field.
        // The second argument, false, marks every element as required.
        pluginGeneratedSerialDescriptor.addElement("notification_type", false);
        pluginGeneratedSerialDescriptor.addElement("user_id", false);
        pluginGeneratedSerialDescriptor.addElement("read_at", false);
        pluginGeneratedSerialDescriptor.addElement("send_at", false);
        pluginGeneratedSerialDescriptor.addElement("created_at", false);
        pluginGeneratedSerialDescriptor.addElement("updated_at", false);
        pluginGeneratedSerialDescriptor.addElement("deeplinks", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = NotificationApiDto.serializers;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order must match the descriptor indices: readAt gets the nullable wrapper of
        // LongSerializer, and index 9 reuses the shared list serializer from NotificationApiDto.
        return new KSerializer[]{longSerializer, stringSerializer, stringSerializer, stringSerializer, longSerializer, BuiltinSerializersKt.getNullable(longSerializer), longSerializer, longSerializer, longSerializer, serializers[9]};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        KSerializer[] serializers = NotificationApiDto.serializers;
        // The return value is discarded, so elements are always read through the indexed loop
        // below, in whatever order the decoder reports them.
        beginStructure.decodeSequentially();
        String title = null;
        String body = null;
        String type = null;
        Long readAt = null;
        // These are placeholders only. If an element never arrives, its bit stays clear and the
        // constructor throws, so these zeros and nulls cannot end up in a built object.
        long id = 0L;
        long userId = 0L;
        long sendAt = 0L;
        long createdAt = 0L;
        long updatedAt = 0L;
        List list = null;
        // bit n is set once element n has been decoded
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            // Returns the next element's descriptor index, or -1 once the structure has no more
            // elements.
            int index = beginStructure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = beginStructure.decodeLongElement(descriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    title = beginStructure.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    body = beginStructure.decodeStringElement(descriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    type = beginStructure.decodeStringElement(descriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    userId = beginStructure.decodeLongElement(descriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    // Passes the current local as the previous value and accepts an explicit null
                    // from the input.
                    readAt = (Long) beginStructure.decodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, readAt);
                    seenMask |= 32;
                    break;
                case 6:
                    sendAt = beginStructure.decodeLongElement(descriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    createdAt = beginStructure.decodeLongElement(descriptor, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    updatedAt = beginStructure.decodeLongElement(descriptor, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    list = (List) beginStructure.decodeSerializableElement(descriptor, 9, serializers[9], list);
                    seenMask |= 512;
                    break;
                default:
                    // Any index outside 0 to 9 aborts decoding with an exception.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure runs before construction, so a missing-field error is raised only after the
        // decoder has finished the structure.
        beginStructure.endStructure(descriptor);
        // With all ten elements seen, the mask is 1+2+...+512 = 1023. For example, input lacking
        // deeplinks gives 511, and the constructor throws a missing-field exception.
        return new NotificationApiDto(seenMask, id, title, body, type, userId, readAt, sendAt, createdAt, updatedAt, list);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        NotificationApiDto value = (NotificationApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeLongElement(descriptor, 0, value.id);
        beginStructure.encodeStringElement(descriptor, 1, value.title);
        beginStructure.encodeStringElement(descriptor, 2, value.body);
        beginStructure.encodeStringElement(descriptor, 3, value.type);
        beginStructure.encodeLongElement(descriptor, 4, value.userId);
        // readAt goes through the nullable path because it may be null; the other nine fields are
        // primitives, strings or the list.
        beginStructure.encodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, value.readAt);
        beginStructure.encodeLongElement(descriptor, 6, value.sendAt);
        beginStructure.encodeLongElement(descriptor, 7, value.createdAt);
        beginStructure.encodeLongElement(descriptor, 8, value.updatedAt);
        beginStructure.encodeSerializableElement(descriptor, 9, NotificationApiDto.serializers[9], value.deeplinks);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // NotificationApiDto is not generic, so there are no type-parameter serializers.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
