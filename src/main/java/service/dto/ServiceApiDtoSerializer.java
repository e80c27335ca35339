/*
 * Converts ServiceApiDto to and from any kotlinx.serialization format as a structure of seventeen
 * required elements. A static initializer creates the single instance and a descriptor naming the
 * elements id through updated_by. The element index is the contract shared by the descriptor,
 * childSerializers, the decode switch and the encode calls, so all four must change together.
 * deserialize reads elements in whatever order the decoder reports them, records each in a bit
 * mask, and leaves the completeness check to the ServiceApiDto constructor. serialize writes all
 * seventeen elements in index order, nulls included.
 */
package service.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.attachment2.AttachmentApiDto;
import app.attachment2.AttachmentApiDtoSerializer;

import blockdto.ResponseDto;
import blockdto.ResponseDtoSerializer;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ServiceApiDtoSerializer implements GeneratedSerializer {
    /**
     * Single shared instance; it is passed to the descriptor and returned by the DTO's companion.
     */
    public static final ServiceApiDtoSerializer INSTANCE;
    /**
     * Built once in the static block and returned by getDescriptor. Both directions of conversion,
     * and the DTO's missing-field error, read element names and indices from it.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The instance must exist before the descriptor because the descriptor constructor takes
        // it. The count 17 equals the number of addElement calls that follow.
        ServiceApiDtoSerializer instance = new ServiceApiDtoSerializer();
        INSTANCE = instance;
        // The serial name given here, not the Java class name, is what this descriptor reports for
        // the type.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.service.net.dto.ServiceApiDto", instance, 17);
        // Each name is the wire key for the element at that position, so id is index 0 and
        // updated_by is index 16. The false flag marks the element as not optional, with no
        // default to fall back on. That is why every key must be present in the input, even keys
        // whose value may be null.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("image", false);
        pluginGeneratedSerialDescriptor.addElement("image_id", false);
        pluginGeneratedSerialDescriptor.addElement("icon", false);
        pluginGeneratedSerialDescriptor.addElement("icon_id", false);
        pluginGeneratedSerialDescriptor.addElement("short_description", false);
        pluginGeneratedSerialDescriptor.addElement("full_description", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("service_link_android", false);
        pluginGeneratedSerialDescriptor.addElement("service_link_web", false);
        pluginGeneratedSerialDescriptor.addElement("service_link_ios", false);
        pluginGeneratedSerialDescriptor.addElement("ordering", false);
        pluginGeneratedSerialDescriptor.addElement("created_at", false);
        pluginGeneratedSerialDescriptor.addElement("created_by", false);
        pluginGeneratedSerialDescriptor.addElement("updated_at", false);
        pluginGeneratedSerialDescriptor.addElement("updated_by", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Entry i is the serializer for element i. Nullable wrappers sit at image, image_id, the three
     * links, updated_at and updated_by, matching the cases that call
     * decodeNullableSerializableElement. icon and full_description use the plain serializers.
     */
    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(AttachmentApiDtoSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), AttachmentApiDtoSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, ResponseDtoSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Rejects a null decoder before any structure is opened.
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = ServiceApiDtoSerializer.descriptor;
        // Opens the object; it is paired with endStructure after the loop ends.
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        // One bit per decoded field, checked by the constructor
        int seen = 0;
        boolean reading = true;
        // Primitive locals start at 0 and references at null. These placeholders never reach a
        // ServiceApiDto on their own: a missing element leaves its bit clear, and the constructor
        // then throws.
        long id = 0L;
        String type = null;
        AttachmentApiDto image = null;
        Long imageId = null;
        AttachmentApiDto icon = null;
        long iconId = 0L;
        String shortDescription = null;
        ResponseDto fullDescription = null;
        String title = null;
        String serviceLinkAndroid = null;
        String serviceLinkWeb = null;
        String serviceLinkIos = null;
        long ordering = 0L;
        long createdAt = 0L;
        long createdBy = 0L;
        Long updatedAt = null;
        Long updatedBy = null;
        while(true) {
            if(!reading) {
                break;
            }
            // Returns the index of the next element present in the input, in input order, or -1
            // once the object is exhausted. Each case decodes that element and sets its bit. A key
            // that appears twice is decoded again and sets the same bit, so it cannot stand in for
            // a missing one.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch(index) {
                // End of object: clearing the flag lets the loop exit so endStructure runs.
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
                    type = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                }
                case 2: {
                    // Nullable elements use the nullable decode call, with the local's current
                    // value passed as the previous value. An explicit null still counts as present
                    // and sets bit 2 (0x4).
                    image = (AttachmentApiDto)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, AttachmentApiDtoSerializer.INSTANCE, image);
                    seen |= 4;
                    break;
                }
                case 3: {
                    imageId = (Long)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, imageId);
                    seen |= 8;
                    break;
                }
                case 4: {
                    // icon is decoded with the non-null call, so unlike image it has no null path
                    // here.
                    icon = (AttachmentApiDto)compositeDecoder.decodeSerializableElement(serialDescriptor, 4, AttachmentApiDtoSerializer.INSTANCE, icon);
                    seen |= 0x10;
                    break;
                }
                case 5: {
                    iconId = compositeDecoder.decodeLongElement(serialDescriptor, 5);
                    seen |= 0x20;
                    break;
                }
                case 6: {
                    shortDescription = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    seen |= 0x40;
                    break;
                }
                case 7: {
                    fullDescription = (ResponseDto)compositeDecoder.decodeSerializableElement(serialDescriptor, 7, ResponseDtoSerializer.INSTANCE, fullDescription);
                    seen |= 0x80;
                    break;
                }
                case 8: {
                    title = compositeDecoder.decodeStringElement(serialDescriptor, 8);
                    seen |= 0x100;
                    break;
                }
                case 9: {
                    serviceLinkAndroid = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, serviceLinkAndroid);
                    seen |= 0x200;
                    break;
                }
                case 10: {
                    serviceLinkWeb = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, serviceLinkWeb);
                    seen |= 0x400;
                    break;
                }
                case 11: {
                    serviceLinkIos = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, serviceLinkIos);
                    seen |= 0x800;
                    break;
                }
                case 12: {
                    ordering = compositeDecoder.decodeLongElement(serialDescriptor, 12);
                    // ordering is element 12, so its bit is 1 << 12 = 0x1000.
                    seen |= 0x1000;
                    break;
                }
                case 13: {
                    createdAt = compositeDecoder.decodeLongElement(serialDescriptor, 13);
                    seen |= 0x2000;
                    break;
                }
                case 14: {
                    createdBy = compositeDecoder.decodeLongElement(serialDescriptor, 14);
                    seen |= 0x4000;
                    break;
                }
                case 15: {
                    updatedAt = (Long)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, LongSerializer.INSTANCE, updatedAt);
                    seen |= 0x8000;
                    break;
                }
                case 16: {
                    updatedBy = (Long)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, LongSerializer.INSTANCE, updatedBy);
                    // Bit 16 is the highest. Once every element has been seen, seen equals
                    // 0x1FFFF, which is 131071.
                    seen |= 0x10000;
                    break;
                }
                // Any other index throws UnknownFieldException carrying that index, and no object
                // is built.
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        // Closes the structure opened above. It runs before the constructor, so a missing-field
        // error is raised only after the whole object has been read.
        compositeDecoder.endStructure(serialDescriptor);
        // The mask goes first; the constructor throws unless all 17 bits are set, and otherwise
        // stores the locals as they are.
        return new ServiceApiDto(seen, id, type, image, imageId, icon, iconId, shortDescription, fullDescription, title, serviceLinkAndroid, serviceLinkWeb, serviceLinkIos, ordering, createdAt, createdBy, updatedAt, updatedBy);
    }

    /**
     * Returns the shared descriptor; ServiceApiDto's constructor calls this only when a field is
     * missing.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return ServiceApiDtoSerializer.descriptor;
    }

    /**
     * ServiceApiDto has no type parameters, so the shared empty array is returned.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    /**
     * Casts to ServiceApiDto first, so any other object fails before the encoder is touched.
     * Elements are written in index order 0 to 16, each with the serializer that childSerializers
     * lists for it. Nullable fields are handed to the encoder even when null, and the encoder
     * decides how to write them.
     */
    @Override
    public final void serialize(Encoder encoder, Object object) {
        ServiceApiDto value = (ServiceApiDto)object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = ServiceApiDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeLongElement(serialDescriptor, 0, value.serviceId);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.type);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, AttachmentApiDtoSerializer.INSTANCE, value.image);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, value.imageId);
        // icon and fullDescription are written with the non-null call, so they must not be null.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 4, AttachmentApiDtoSerializer.INSTANCE, value.icon);
        compositeEncoder.encodeLongElement(serialDescriptor, 5, value.iconId);
        compositeEncoder.encodeStringElement(serialDescriptor, 6, value.shortDescription);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 7, ResponseDtoSerializer.INSTANCE, value.fullDescription);
        compositeEncoder.encodeStringElement(serialDescriptor, 8, value.title);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, value.serviceLinkAndroid);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, value.serviceLinkWeb);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, value.serviceLinkIos);
        compositeEncoder.encodeLongElement(serialDescriptor, 12, value.ordering);
        compositeEncoder.encodeLongElement(serialDescriptor, 13, value.createdAt);
        compositeEncoder.encodeLongElement(serialDescriptor, 14, value.createdBy);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 15, LongSerializer.INSTANCE, value.updatedAt);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 16, LongSerializer.INSTANCE, value.updatedBy);
        // Closes the object after the last element, matching beginStructure above.
        compositeEncoder.endStructure(serialDescriptor);
    }
}
