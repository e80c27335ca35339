/*
 * Converts BannerApiDto to and from kotlinx.serialization formats through a twelve-element
 * descriptor whose names are snake_case wire keys such as image_id and action_button. Nested
 * objects go through AttachmentApiDtoSerializer, AppLinkApiDtoSerializer and
 * ActionButtonApiDtoSerializer, and nullable elements go through nullable wrappers or nullable
 * element calls. deserialize gathers elements in input order into locals plus a bit mask and
 * leaves the completeness check to the BannerApiDto constructor. serialize writes the elements in
 * index order. childSerializers, the descriptor, the decode switch and serialize must use the same
 * serializer at each index.
 */
package app.banner2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import api.dto.ActionButtonApiDto;
import api.dto.ActionButtonApiDtoSerializer;
import api.dto.AppLinkApiDto;
import api.dto.AppLinkApiDtoSerializer;
import app.attachment2.AttachmentApiDto;
import app.attachment2.AttachmentApiDtoSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class BannerApiDtoSerializer implements GeneratedSerializer {
    /**
     * Single shared instance, assigned before the descriptor so the descriptor can refer back to
     * it.
     */
    public static final BannerApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BannerApiDtoSerializer instance = new BannerApiDtoSerializer();
        INSTANCE = instance;
        // Twelve elements, each added with isOptional false. The order of the addElement calls
        // fixes the indices used by the switch, the mask bits and serialize.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.banner.net.dto.BannerApiDto", instance, 12);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("image_id", false);
        serialDescriptor.addElement("app_link_id", false);
        serialDescriptor.addElement("created_at", false);
        serialDescriptor.addElement("updated_at", false);
        serialDescriptor.addElement("created_by", false);
        serialDescriptor.addElement("updated_by", false);
        serialDescriptor.addElement("image", false);
        serialDescriptor.addElement("app_link", false);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("description", false);
        serialDescriptor.addElement("action_button", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Indices 0 to 5 are plain longs and 6 is a nullable long for updated_by. Indices 7 and 8
        // are required nested objects, 9 is a required string, and 10 and 11 are nullable.
        KSerializer longSerializer = LongSerializer.INSTANCE;
        KSerializer nullableLongSerializer = BuiltinSerializersKt.getNullable(longSerializer);
        return new KSerializer[]{longSerializer, longSerializer, longSerializer, longSerializer, longSerializer, longSerializer, nullableLongSerializer, AttachmentApiDtoSerializer.INSTANCE, AppLinkApiDtoSerializer.instance, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ActionButtonApiDtoSerializer.instance)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        // Locals start at null or zero. Any element never decoded leaves its mask bit clear, so
        // the constructor throws instead of keeping these defaults.
        Long updatedBy = null;
        ActionButtonApiDto actionButton = null;
        String description = null;
        String title = null;
        long id = 0L;
        long imageId = 0L;
        long appLinkId = 0L;
        long createdAt = 0L;
        long updatedAt = 0L;
        long createdBy = 0L;
        AttachmentApiDto image = null;
        AppLinkApiDto appLink = null;
        int seenFields = 0;

        boolean decoding = true;
        while (decoding) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 ends the loop. Each index from 0 to 11 decodes into its local and sets bit 1 <<
            // index, and any other index throws UnknownFieldException.
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = composite.decodeLongElement(descriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    imageId = composite.decodeLongElement(descriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    appLinkId = composite.decodeLongElement(descriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    createdAt = composite.decodeLongElement(descriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    updatedAt = composite.decodeLongElement(descriptor, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    createdBy = composite.decodeLongElement(descriptor, 5);
                    seenFields |= 32;
                    break;
                case 6:
                    // A null token yields null and still sets bit 64, so an explicit null counts
                    // as present for the constructor's check.
                    updatedBy = (Long) composite.decodeNullableSerializableElement(descriptor, 6, LongSerializer.INSTANCE, updatedBy);
                    seenFields |= 64;
                    break;
                case 7:
                    // The previous value, null the first time, is passed so the decoder may merge
                    // a repeated key into it.
                    image = (AttachmentApiDto) composite.decodeSerializableElement(descriptor, 7, AttachmentApiDtoSerializer.INSTANCE, image);
                    seenFields |= 128;
                    break;
                case 8:
                    appLink = (AppLinkApiDto) composite.decodeSerializableElement(descriptor, 8, AppLinkApiDtoSerializer.instance, appLink);
                    seenFields |= 256;
                    break;
                case 9:
                    // The non-null string call rejects a null title, while description at index 10
                    // goes through the nullable call.
                    title = composite.decodeStringElement(descriptor, 9);
                    seenFields |= 512;
                    break;
                case 10:
                    description = (String) composite.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, description);
                    seenFields |= 1024;
                    break;
                case 11:
                    // The nullable element call returns null for a null token and uses
                    // ActionButtonApiDtoSerializer only for a real object.
                    actionButton = (ActionButtonApiDto) composite.decodeNullableSerializableElement(descriptor, 11, ActionButtonApiDtoSerializer.instance, actionButton);
                    seenFields |= 2048;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        // endStructure closes the object before the DTO is built from the locals.
        composite.endStructure(descriptor);
        // Example: a payload with every key except description gives 4095 - 1024 = 3071, which the
        // constructor rejects.
        return new BannerApiDto(seenFields, id, imageId, appLinkId, createdAt, updatedAt, createdBy, updatedBy, image, appLink, title, description, actionButton);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast comes first, so a value of another type fails with ClassCastException, while
        // null reaches checkNotNullParameter.
        BannerApiDto dto = (BannerApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeLongElement(descriptor, 0, dto.id);
        composite.encodeLongElement(descriptor, 1, dto.imageId);
        composite.encodeLongElement(descriptor, 2, dto.appLinkId);
        composite.encodeLongElement(descriptor, 3, dto.createdAt);
        composite.encodeLongElement(descriptor, 4, dto.updatedAt);
        composite.encodeLongElement(descriptor, 5, dto.createdBy);
        // updated_by, description and action_button go through nullable element calls so their
        // null values reach the encoder as nulls instead of reaching the inner serializers.
        composite.encodeNullableSerializableElement(descriptor, 6, LongSerializer.INSTANCE, dto.updatedBy);
        // Required nested objects are written through the same serializer instances that
        // deserialize and childSerializers use.
        composite.encodeSerializableElement(descriptor, 7, AttachmentApiDtoSerializer.INSTANCE, dto.image);
        composite.encodeSerializableElement(descriptor, 8, AppLinkApiDtoSerializer.instance, dto.appLink);
        // writes the title string element
        composite.encodeStringElement(descriptor, 9, dto.title);
        composite.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, dto.description);
        composite.encodeNullableSerializableElement(descriptor, 11, ActionButtonApiDtoSerializer.instance, dto.actionButton);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
