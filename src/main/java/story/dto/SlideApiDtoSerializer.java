/*
 * Converts SlideApiDto to and from a kotlinx.serialization format as an eleven-element structure
 * in which every element is required. The static block builds the single instance and a descriptor
 * whose element order, id through action_buttons, is the index shared by childSerializers, the
 * decode switch and the encode calls. action_buttons goes through slot 10 of
 * SlideApiDto.fieldSerializers in all three places, so they all use one list serializer.
 * deserialize collects elements in input order with a bit mask and leaves the completeness check
 * to the SlideApiDto constructor. serialize writes all eleven elements in index order.
 */
package story.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.attachment2.AttachmentApiDto;
import app.attachment2.AttachmentApiDtoSerializer;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;


public final class SlideApiDtoSerializer implements GeneratedSerializer {
    /**
     * Shared instance; it is passed to the descriptor and returned by the DTO's companion.
     */
    public static final SlideApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SlideApiDtoSerializer instance = new SlideApiDtoSerializer();
        INSTANCE = instance;
        // The element count 11 matches the addElement calls below. The serial name given here, not
        // the Java class name, is what the descriptor reports.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.story.net.dto.SlideApiDto", instance, 11);
        // The false flag makes each element non-optional, which is why the constructor requires
        // all eleven mask bits.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("header", false);
        pluginGeneratedSerialDescriptor.addElement("body", false);
        pluginGeneratedSerialDescriptor.addElement("story_id", false);
        pluginGeneratedSerialDescriptor.addElement("created_at", false);
        pluginGeneratedSerialDescriptor.addElement("updated_at", false);
        pluginGeneratedSerialDescriptor.addElement("created_by", false);
        pluginGeneratedSerialDescriptor.addElement("updated_by", false);
        pluginGeneratedSerialDescriptor.addElement("attachment_id", false);
        pluginGeneratedSerialDescriptor.addElement("attachment", false);
        pluginGeneratedSerialDescriptor.addElement("action_buttons", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Entry i serves element i. Nullable wrappers cover story_id, updated_at, created_by and
     * updated_by. Entry 10 is read from the DTO's array, so changing the list serializer there
     * changes decoding, encoding and this list together.
     */
    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] fieldSerializers = SlideApiDto.fieldSerializers;
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), LongSerializer.INSTANCE, AttachmentApiDtoSerializer.INSTANCE, fieldSerializers[10]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = SlideApiDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Read once so that case 10 uses the same list serializer as childSerializers and
        // serialize.
        KSerializer[] fieldSerializers = SlideApiDto.fieldSerializers;
        compositeDecoder.decodeSequentially();
        // One bit per decoded field, checked by the constructor
        int seen = 0;
        boolean reading = true;
        // Placeholders only: a missing element keeps its bit clear and the constructor throws, so
        // these defaults never reach a SlideApiDto.
        long id = 0L;
        String header = null;
        String body = null;
        Long storyId = null;
        long createdAt = 0L;
        Long updatedAt = null;
        Long createdBy = null;
        Long updatedBy = null;
        long attachmentId = 0L;
        AttachmentApiDto attachment = null;
        List actionButtons = null;
        while(true) {
            if(!reading) {
                break;
            }
            // Returns the index of the next element present, in input order, or -1 at the end. A
            // duplicate key is decoded again and sets the same bit a second time.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    id = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                }
                case 1: {
                    header = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                }
                case 2: {
                    body = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                }
                case 3: {
                    // story_id is nullable, and an explicit null still sets bit 3 (0x8).
                    storyId = (Long)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, storyId);
                    seen |= 8;
                    break;
                }
                case 4: {
                    createdAt = compositeDecoder.decodeLongElement(serialDescriptor, 4);
                    seen |= 0x10;
                    break;
                }
                case 5: {
                    updatedAt = (Long)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, updatedAt);
                    seen |= 0x20;
                    break;
                }
                case 6: {
                    createdBy = (Long)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, LongSerializer.INSTANCE, createdBy);
                    seen |= 0x40;
                    break;
                }
                case 7: {
                    updatedBy = (Long)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, LongSerializer.INSTANCE, updatedBy);
                    seen |= 0x80;
                    break;
                }
                case 8: {
                    attachmentId = compositeDecoder.decodeLongElement(serialDescriptor, 8);
                    seen |= 0x100;
                    break;
                }
                case 9: {
                    attachment = (AttachmentApiDto)compositeDecoder.decodeSerializableElement(serialDescriptor, 9, AttachmentApiDtoSerializer.INSTANCE, attachment);
                    seen |= 0x200;
                    break;
                }
                case 10: {
                    // The whole button list is decoded as one nested element, with the current
                    // local passed as the previous value; its bit is 1 << 10 = 0x400.
                    actionButtons = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 10, fieldSerializers[10], actionButtons);
                    seen |= 0x400;
                    break;
                }
                // Any other index throws UnknownFieldException, and no object is built.
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        // Closes the structure opened by beginStructure before the constructor checks the mask.
        compositeDecoder.endStructure(serialDescriptor);
        return new SlideApiDto(seen, id, header, body, storyId, createdAt, updatedAt, createdBy, updatedBy, attachmentId, attachment, actionButtons);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return SlideApiDtoSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // SlideApiDto has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    /**
     * Casts first and null-checks both arguments, then writes elements 0 to 10 in index order. The
     * nullable Longs go through the nullable call, while attachment and actionButtons go through
     * non-null calls and so must be set.
     */
    @Override
    public final void serialize(Encoder encoder, Object object) {
        SlideApiDto value = (SlideApiDto)object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = SlideApiDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeLongElement(serialDescriptor, 0, value.slideId);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.header);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.body);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, value.storyId);
        compositeEncoder.encodeLongElement(serialDescriptor, 4, value.createdAt);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, value.updatedAt);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, LongSerializer.INSTANCE, value.createdBy);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, LongSerializer.INSTANCE, value.updatedBy);
        compositeEncoder.encodeLongElement(serialDescriptor, 8, value.attachmentId);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 9, AttachmentApiDtoSerializer.INSTANCE, value.attachment);
        // Uses slot 10 of the DTO's array, the same list serializer that deserialize uses.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 10, SlideApiDto.fieldSerializers[10], value.actionButtons);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
