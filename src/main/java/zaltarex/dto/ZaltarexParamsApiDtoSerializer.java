/*
 * Maps ZaltarexParamsApiDto to and from a one-element structure that holds pack_id as a long. The
 * static descriptor, childSerializers, serialize and deserialize all use index 0 for that element.
 * Decoding records its arrival in a mask, which the DTO's constructor checks.
 * ZaltarexPackApiDtoSerializer uses this serializer for its params element.
 */
package zaltarex.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ZaltarexParamsApiDtoSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * This is assigned before the static block runs, so the descriptor receives a non-null
     * instance.
     */
    public static final ZaltarexParamsApiDtoSerializer instance = new ZaltarexParamsApiDtoSerializer();

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE};
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.service.attributes.zaltarex.ZaltarexParamsApiDto", instance, 1);
        // false makes pack_id required; the mask check enforces this later.
        pluginGeneratedSerialDescriptor.addElement("pack_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ZaltarexParamsApiDto zaltarexParamsApiDto = (ZaltarexParamsApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(zaltarexParamsApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // The single long is written at index 0 between beginStructure and endStructure.
        compositeEncoderBeginStructure.encodeLongElement(serialDescriptor, 0, zaltarexParamsApiDto.packId);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // The result is discarded, so reading always goes through the index loop below.
        compositeDecoderBeginStructure.decodeSequentially();
        boolean decoding = true;
        // The zero start is a placeholder; only the mask shows whether pack_id was read.
        long packId = 0;
        int seen = 0;
        while (decoding) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            // -1 ends the structure. If pack_id appears twice, the later value overwrites the
            // earlier one.
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    // Any index other than 0 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                packId = compositeDecoderBeginStructure.decodeLongElement(serialDescriptor, 0);
                seen |= 1;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Example: an empty structure leaves seen = 0, so the constructor throws; reading pack_id
        // gives seen = 1.
        return new ZaltarexParamsApiDto(seen, packId);
    }
}
