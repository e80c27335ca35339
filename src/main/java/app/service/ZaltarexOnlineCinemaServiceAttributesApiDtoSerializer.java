/*
 * Encodes and decodes ZaltarexOnlineCinemaServiceAttributesApiDto with four required elements:
 * service_type, pack_id, icon and banner. deserialize pulls element indexes from the decoder in
 * any order, stores each value in a local and sets one bit per element. The DTO constructor then
 * checks that all four bits are set. serialize writes all four elements in index order, including
 * null attachments, so its output always passes that check when decoded.
 */
package app.service;

import kotlinx.serialization.UnknownFieldException;

import app.attachment2.AttachmentApiDto;
import app.attachment2.AttachmentApiDtoSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for the "zaltarex_online_cinema" variant. It is one shared instance, built in the
 * static block.
 */
public final class ZaltarexOnlineCinemaServiceAttributesApiDtoSerializer implements GeneratedSerializer {

    public static final ZaltarexOnlineCinemaServiceAttributesApiDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        ZaltarexOnlineCinemaServiceAttributesApiDtoSerializer serializer =
                new ZaltarexOnlineCinemaServiceAttributesApiDtoSerializer();
        INSTANCE = serializer;
        // The element count of 4 must match the addElement calls below and the indexes 0 to 3 used
        // in deserialize and serialize.
        PluginGeneratedSerialDescriptor pluginDescriptor =
                new PluginGeneratedSerialDescriptor("zaltarex_online_cinema", serializer, 4);
        // Every element is added as non-optional, so the input must contain all four keys.
        pluginDescriptor.addElement("service_type", false);
        pluginDescriptor.addElement("pack_id", false);
        pluginDescriptor.addElement("icon", false);
        pluginDescriptor.addElement("banner", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must follow the element indexes: a string, a long, then two nullable
        // attachments.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                LongSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(AttachmentApiDtoSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(AttachmentApiDtoSerializer.INSTANCE)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();

        String serviceType = null;

        AttachmentApiDto icon = null;
        AttachmentApiDto banner = null;

        boolean decoding = true;
        // Stays 0 if pack_id is absent, but the constructor then throws before the value is used.
        long packId = 0;
        // Bitmask of the elements read: 1 for service_type, 2 for pack_id, 4 for icon and 8 for
        // banner.
        int seen = 0;
        while (decoding) {
            // -1 means no elements remain and ends the loop.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    serviceType = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    packId = beginStructure.decodeLongElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    // An explicit null icon still sets bit 4 and counts as present; banner works
                    // the same way with bit 8.
                    icon = (AttachmentApiDto) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2,
                            AttachmentApiDtoSerializer.INSTANCE,
                            icon);
                    seen |= 4;
                } else if (decodeElementIndex == 3) {
                    banner = (AttachmentApiDto) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3,
                            AttachmentApiDtoSerializer.INSTANCE,
                            banner);
                    seen |= 8;
                } else {
                    // Any index beyond 3 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            } else {
                decoding = false;
            }
        }
        // endStructure closes the object in the decoder before the DTO is built from the locals.
        beginStructure.endStructure(serialDescriptor);
        return new ZaltarexOnlineCinemaServiceAttributesApiDto(seen, serviceType, packId, icon,
                banner);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast comes before the null checks, so a value of another class fails with
        // ClassCastException.
        ZaltarexOnlineCinemaServiceAttributesApiDto apiDto = (ZaltarexOnlineCinemaServiceAttributesApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(apiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, apiDto.serviceType);
        beginStructure.encodeLongElement(serialDescriptor, 1, apiDto.packId);
        // A null icon or banner is written as an explicit null instead of being skipped, because
        // decoding requires both elements.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 2,
                AttachmentApiDtoSerializer.INSTANCE, apiDto.icon);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 3,
                AttachmentApiDtoSerializer.INSTANCE, apiDto.banner);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
