/*
 * Converts UnknownServiceAttributesApiDto to and from a one-element structure whose element, at
 * index 0, is named service_type rather than after the Java field. deserialize loops over the
 * indices the decoder reports, stores the string and sets bit 1. It then passes the mask to the
 * DTO constructor, which rejects input that lacks the element. serialize writes the string back
 * under the same index.
 */
package app.service;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UnknownServiceAttributesSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, so the descriptor can take it as its serializer.
     */
    public static final UnknownServiceAttributesSerializer instance = new UnknownServiceAttributesSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        String serviceType = null;
        boolean decoding = true;
        int seenFields = 0;
        while (decoding) {
            // Example: the JSON object with service_type "tv" yields index 0, then -1, so
            // seenFields ends at 1 and the DTO is built. An empty object goes straight to -1, and
            // the constructor reports the field as missing.
            int decodeCollectionSize = beginStructure.decodeElementIndex(descriptor2);
            if (decodeCollectionSize == -1) {
                decoding = false;
            } else if (decodeCollectionSize != 0) {
                // Only index 0 exists, so any other index is rejected.
                throw new UnknownFieldException(decodeCollectionSize);
            } else {
                serviceType = beginStructure.decodeStringElement(descriptor2, 0);
                seenFields |= 1;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new UnknownServiceAttributesApiDto(seenFields, serviceType);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UnknownServiceAttributesApiDto unknownServiceAttributesApiDto = (UnknownServiceAttributesApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(unknownServiceAttributesApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, unknownServiceAttributesApiDto.serviceType);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // Adds one required element; the count 1 must equal the number of addElement calls.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.service.attributes.UnknownServiceAttributesApiDto", instance, 1);
        generatedDescriptor.addElement("service_type", false);
        descriptor = generatedDescriptor;
    }
}
