/*
 * Reads and writes the TV packet service attributes as a structure made of a service type string,
 * a pack id long, a nullable cover attachment and an int channel count. deserialize takes elements
 * in whatever order the decoder reports them, stores each in a local and sets one bit per element.
 * It then gives the mask to the DTO constructor, which requires all four bits. serialize writes
 * the four fields in index order, with cover going through AttachmentApiDtoSerializer wrapped to
 * allow null.
 */
package app.service;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.attachment2.AttachmentApiDto;
import app.attachment2.AttachmentApiDtoSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ZaltarexTvPacketServiceAttributesApiDto. It has four fields at indices 0 to 3,
 * in the order the static block registers their names.
 */
public final class ZaltarexTvPacketAttributesSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, so the descriptor can take it as its serializer.
     */
    public static final ZaltarexTvPacketAttributesSerializer instance = new ZaltarexTvPacketAttributesSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The entries follow index order; only the cover serializer is marked nullable, matching
        // the nullable decode and encode calls.
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(AttachmentApiDtoSerializer.INSTANCE), IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        boolean decoding = true;
        AttachmentApiDto attachmentApiDto = null;
        String serviceType = null;
        // packId and numberOfChannels start at 0 because they are primitives. These defaults never
        // reach a DTO, because the constructor throws unless bits 2 and 8 were set.
        long packId = 0;
        int seenFields = 0;
        int numberOfChannels = 0;
        while (decoding) {
            // -1 ends the loop. Indices 0 to 3 set bits 1, 2, 4 and 8; any other index throws
            // UnknownFieldException.
            int decodeCollectionSize = beginStructure.decodeElementIndex(descriptor2);
            if (decodeCollectionSize == -1) {
                decoding = false;
            } else if (decodeCollectionSize == 0) {
                serviceType = beginStructure.decodeStringElement(descriptor2, 0);
                seenFields |= 1;
            } else if (decodeCollectionSize == 1) {
                packId = beginStructure.decodeLongElement(descriptor2, 1);
                seenFields |= 2;
            } else if (decodeCollectionSize == 2) {
                // A JSON null cover gives a null attachmentApiDto, but the element still sets bit
                // 4.
                attachmentApiDto = (AttachmentApiDto) beginStructure.decodeNullableSerializableElement(descriptor2, 2, AttachmentApiDtoSerializer.INSTANCE, attachmentApiDto);
                seenFields |= 4;
            } else if (decodeCollectionSize != 3) {
                throw new UnknownFieldException(decodeCollectionSize);
            } else {
                numberOfChannels = beginStructure.decodeIntElement(descriptor2, 3);
                seenFields |= 8;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Example: input with no cover key gives seenFields 1 + 2 + 8 = 11. Since 11 & 15 is not
        // 15, the constructor reports a missing field even though cover is nullable.
        return new ZaltarexTvPacketServiceAttributesApiDto(seenFields, serviceType, packId, attachmentApiDto, numberOfChannels);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ZaltarexTvPacketServiceAttributesApiDto zaltarexTvPacketServiceAttributesApiDto = (ZaltarexTvPacketServiceAttributesApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(zaltarexTvPacketServiceAttributesApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, zaltarexTvPacketServiceAttributesApiDto.serviceType);
        beginStructure.encodeLongElement(serialDescriptor, 1, zaltarexTvPacketServiceAttributesApiDto.packId);
        // A null cover is handed to the nullable encode call rather than being left out.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, AttachmentApiDtoSerializer.INSTANCE, zaltarexTvPacketServiceAttributesApiDto.cover);
        beginStructure.encodeIntElement(serialDescriptor, 3, zaltarexTvPacketServiceAttributesApiDto.numberOfChannels);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // The serial name is a short literal, unlike the qualified names in the other descriptors
        // here. All four elements are required, and their snake_case names differ from the Java
        // field names.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("zaltarex_tv_packet", instance, 4);
        generatedDescriptor.addElement("service_type", false);
        generatedDescriptor.addElement("pack_id", false);
        generatedDescriptor.addElement("cover", false);
        generatedDescriptor.addElement("number_of_channels", false);
        descriptor = generatedDescriptor;
    }
}
