/*
 * Serializer for StoryApiDto in kotlinx.serialization, built around one static descriptor of
 * fourteen required elements with snake_case names. deserialize takes elements in whatever order
 * the decoder reports them and records each one in a bitmask; the StoryApiDto constructor uses
 * that mask to reject incomplete input. serialize always writes all fourteen elements in index
 * order. Element indexes must stay aligned across the descriptor, childSerializers, the decode
 * switch, the encode calls and StoryApiDto.serializers; moving one field in only some of these
 * places mismatches values with names.
 */
package story.dto;

import kotlinx.serialization.builtins.BuiltinSerializersKt;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.attachment2.AttachmentApiDto;
import app.attachment2.AttachmentApiDtoSerializer;

public final class StoryApiDtoSerializer implements GeneratedSerializer {
    /**
     * Single shared instance; the descriptor built below refers back to it.
     */
    public static final StoryApiDtoSerializer INSTANCE = new StoryApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 14 must equal the number of addElement calls that follow.
        final PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.story.net.dto.StoryApiDto", INSTANCE, 14);
        // The second argument false marks each element as non-optional, which matches the
        // constructor's all-bits check.
        descriptorBuilder.addElement("id", false);
        descriptorBuilder.addElement("name", false);
        // Names on the wire differ from the field names; for example created_at fills createdAt.
        descriptorBuilder.addElement("created_at", false);
        descriptorBuilder.addElement("updated_at", false);
        descriptorBuilder.addElement("created_by", false);
        descriptorBuilder.addElement("updated_by", false);
        descriptorBuilder.addElement("preview", false);
        descriptorBuilder.addElement("analytics_target_name", false);
        descriptorBuilder.addElement("annotation", false);
        descriptorBuilder.addElement("slides", false);
        descriptorBuilder.addElement("is_viewed", false);
        descriptorBuilder.addElement("is_liked", false);
        descriptorBuilder.addElement("story_views", false);
        descriptorBuilder.addElement("story_likes", false);
        descriptor = descriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        final KSerializer[] serializers = StoryApiDto.serializers;
        // Fourteen empty slots, each filled below by index.
        final KSerializer[] result = { null, null, null, null, null, null, null, null, null, null, null, null, null, null };
        final LongSerializer longSerializer = LongSerializer.INSTANCE;
        result[0] = longSerializer;
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        result[1] = stringSerializer;
        result[2] = longSerializer;
        result[3] = longSerializer;
        result[4] = BuiltinSerializersKt.getNullable(longSerializer);
        result[5] = BuiltinSerializersKt.getNullable(longSerializer);
        result[6] = AttachmentApiDtoSerializer.INSTANCE;
        result[7] = BuiltinSerializersKt.getNullable(stringSerializer);
        result[8] = BuiltinSerializersKt.getNullable(stringSerializer);
        result[9] = serializers[9];
        // The chained assignment gives both isViewed (10) and isLiked (11) the boolean serializer.
        result[10] = (result[11] = BooleanSerializer.INSTANCE);
        result[12] = longSerializer;
        result[13] = longSerializer;
        return result;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final SerialDescriptor descriptor = StoryApiDtoSerializer.descriptor;
        final CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        final KSerializer[] serializers = StoryApiDto.serializers;
        // The result is not used, so decoding always goes through the index loop below.
        compositeDecoder.decodeSequentially();
        // Placeholder values for elements not yet read; none of them reach a StoryApiDto, because
        // a missing element leaves its bit clear and the constructor throws.
        long id = 0L;
        String name = null;
        long createdAt = 0L;
        long updatedAt = 0L;
        Long createdBy = null;
        Long updatedBy = null;
        AttachmentApiDto preview = null;
        String analyticsTargetName = null;
        String annotation = null;
        List slides = null;
        boolean isViewed = false;
        boolean isLiked = false;
        long storyViews = 0L;
        long storyLikes = 0L;
        // Gets bit (1 << i) for each element index i that is read; for example, reading indexes 0
        // and 2 gives 0x5.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // Returns -1 when the structure is finished. If an element arrives twice, the later
            // value overwrites the earlier one and its bit is already set.
            final int element = compositeDecoder.decodeElementIndex(descriptor);
            switch (element) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    id = compositeDecoder.decodeLongElement(descriptor, 0);
                    seen |= 0x1;
                    break;
                }
                case 1: {
                    name = compositeDecoder.decodeStringElement(descriptor, 1);
                    seen |= 0x2;
                    break;
                }
                case 2: {
                    createdAt = compositeDecoder.decodeLongElement(descriptor, 2);
                    seen |= 0x4;
                    break;
                }
                case 3: {
                    updatedAt = compositeDecoder.decodeLongElement(descriptor, 3);
                    seen |= 0x8;
                    break;
                }
                case 4: {
                    // The previous value is passed as the old value. An explicit null is stored
                    // and still sets the bit, so a null counts as present.
                    createdBy = (Long)compositeDecoder.decodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, createdBy);
                    seen |= 0x10;
                    break;
                }
                case 5: {
                    updatedBy = (Long)compositeDecoder.decodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, updatedBy);
                    seen |= 0x20;
                    break;
                }
                case 6: {
                    preview = (AttachmentApiDto)compositeDecoder.decodeSerializableElement(descriptor, 6, AttachmentApiDtoSerializer.INSTANCE, preview);
                    seen |= 0x40;
                    break;
                }
                case 7: {
                    analyticsTargetName = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, analyticsTargetName);
                    seen |= 0x80;
                    break;
                }
                case 8: {
                    annotation = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, annotation);
                    seen |= 0x100;
                    break;
                }
                case 9: {
                    // Uses the list serializer shared through StoryApiDto.serializers so the slide
                    // element type is defined in one place.
                    slides = (List)compositeDecoder.decodeSerializableElement(descriptor, 9, serializers[9], slides);
                    seen |= 0x200;
                    break;
                }
                case 10: {
                    isViewed = compositeDecoder.decodeBooleanElement(descriptor, 10);
                    seen |= 0x400;
                    break;
                }
                case 11: {
                    isLiked = compositeDecoder.decodeBooleanElement(descriptor, 11);
                    seen |= 0x800;
                    break;
                }
                case 12: {
                    storyViews = compositeDecoder.decodeLongElement(descriptor, 12);
                    seen |= 0x1000;
                    break;
                }
                case 13: {
                    storyLikes = compositeDecoder.decodeLongElement(descriptor, 13);
                    seen |= 0x2000;
                    break;
                }
                default: {
                    // Any index outside 0 to 13 stops decoding with an exception naming that
                    // index.
                    throw new UnknownFieldException(element);
                }
            }
        }
        // Closes the structure before the object is built, so the decoder is finished with this
        // element even if the constructor then throws.
        compositeDecoder.endStructure(descriptor);
        return new StoryApiDto(seen, id, name, createdAt, updatedAt, createdBy, updatedBy, preview, analyticsTargetName, annotation, slides, isViewed, isLiked, storyViews, storyLikes);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return StoryApiDtoSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // A non-StoryApiDto argument fails here with ClassCastException; a null one passes the
        // cast and is rejected by the check below.
        final StoryApiDto value = (StoryApiDto)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final SerialDescriptor descriptor = StoryApiDtoSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeLongElement(descriptor, 0, value.id);
        beginStructure.encodeStringElement(descriptor, 1, value.name);
        beginStructure.encodeLongElement(descriptor, 2, value.createdAt);
        beginStructure.encodeLongElement(descriptor, 3, value.updatedAt);
        // Nullable elements are written even when null, so every encoded story has all fourteen
        // elements and decodes back through the all-fields check.
        beginStructure.encodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, value.createdBy);
        beginStructure.encodeNullableSerializableElement(descriptor, 5, LongSerializer.INSTANCE, value.updatedBy);
        beginStructure.encodeSerializableElement(descriptor, 6, AttachmentApiDtoSerializer.INSTANCE, value.preview);
        beginStructure.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.analyticsTargetName);
        beginStructure.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.annotation);
        beginStructure.encodeSerializableElement(descriptor, 9, StoryApiDto.serializers[9], value.slides);
        beginStructure.encodeBooleanElement(descriptor, 10, value.isViewed);
        beginStructure.encodeBooleanElement(descriptor, 11, value.isLiked);
        beginStructure.encodeLongElement(descriptor, 12, value.storyViews);
        beginStructure.encodeLongElement(descriptor, 13, value.storyLikes);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // StoryApiDto has no type parameters, so there are no parameter serializers to report.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

}
