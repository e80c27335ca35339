/*
 * Maps ZaltarexAvailablePacksApiResponse to and from a two-element structure in which both
 * elements are lists. The static descriptor names index 0 packs and index 1 tariff_packs. Each
 * list element is written and read through the response's shared serializers array, so the
 * descriptor, that array and the field reads must keep one index order. Decoding fills a bit mask,
 * and the response's constructor checks it.
 */
package zaltarex.dto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Serializer for a response with two required lists of ZaltarexPackApiDto: packs and
 * tariff_packs.
 */
public final class ZaltarexAvailablePacksApiResponseSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * This is assigned before the static block runs, which lets the block pass a non-null instance
     * to the descriptor.
     */
    public static final ZaltarexAvailablePacksApiResponseSerializer instance = new ZaltarexAvailablePacksApiResponseSerializer();

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Each call returns a new array holding the same two serializers as the shared array.
        KSerializer[] typeSerializers = ZaltarexAvailablePacksApiResponse.serializers;
        return new KSerializer[]{typeSerializers[0], typeSerializers[1]};
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.service.attributes.zaltarex.ZaltarexAvailablePacksApiResponse", instance, 2);
        // Both elements are required; a response without tariff_packs fails later, in the mask
        // check.
        pluginGeneratedSerialDescriptor.addElement("packs", false);
        pluginGeneratedSerialDescriptor.addElement("tariff_packs", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ZaltarexAvailablePacksApiResponse zaltarexAvailablePacksApiResponse = (ZaltarexAvailablePacksApiResponse) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(zaltarexAvailablePacksApiResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        KSerializer[] typeSerializers = ZaltarexAvailablePacksApiResponse.serializers;
        // Each list is written whole through its ArrayListSerializer, which uses
        // ZaltarexPackApiDtoSerializer for every pack.
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 0, typeSerializers[0], zaltarexAvailablePacksApiResponse.packs);
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, typeSerializers[1], zaltarexAvailablePacksApiResponse.tariffPacks);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] typeSerializers = ZaltarexAvailablePacksApiResponse.serializers;
        // The result is discarded, so reading always goes through the index loop below.
        compositeDecoderBeginStructure.decodeSequentially();
        boolean decoding = true;
        // null means "not yet read"; the mask, not these values, decides whether the elements
        // arrived.
        List packs = null;
        List tariffPacks = null;
        int seen = 0;
        while (decoding) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The list held so far (null the first time) is passed as the previous value.
                packs = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, typeSerializers[0], packs);
                seen |= 1;
            } else {
                if (index != 1) {
                    // Any index above 1 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                tariffPacks = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, typeSerializers[1], tariffPacks);
                seen |= 2;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Example: if packs is read and tariff_packs is absent, seen = 1 and the constructor
        // throws; with both present, seen = 3.
        return new ZaltarexAvailablePacksApiResponse(seen, packs, tariffPacks);
    }
}
