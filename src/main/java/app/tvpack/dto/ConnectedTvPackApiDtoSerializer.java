/*
 * Reads and writes ConnectedTvPackApiDto as a two-element structure, id at index 0 and pack_id at
 * index 1, both longs. The static descriptor defines those names; serialize emits both elements in
 * index order between beginStructure and endStructure. deserialize loops over the indices the
 * decoder reports, sets a bit for each element read and hands the mask to the DTO constructor,
 * which throws if either bit is missing.
 */
package app.tvpack.dto;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

public final class ConnectedTvPackApiDtoSerializer implements GeneratedSerializer {
    /**
     * Must precede the static block, which passes INSTANCE into the descriptor.
     */
    public static final ConnectedTvPackApiDtoSerializer INSTANCE = new ConnectedTvPackApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.telvotia.esys.shared.connection.detail.net.dto.service.attributes.tvPack.ConnectedTvPackApiDto",
                INSTANCE, 2);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("pack_id", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] {
                LongSerializer.INSTANCE,
                LongSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        dec.decodeSequentially();
        // Presence mask: 1 for id, 2 for pack_id; a complete read ends at 3.
        int cur0 = 0;
        long id = 0L;
        long packId = 0L;
        boolean readNext = true;
        while (readNext) {
            // The decoder picks the order, so a payload that lists pack_id first still fills the
            // right variable.
            int idx = dec.decodeElementIndex(desc);
            switch (idx) {
                case -1:
                    readNext = false;
                    break;
                case 0:
                    id = dec.decodeLongElement(desc, 0);
                    cur0 |= 1;
                    break;
                case 1:
                    packId = dec.decodeLongElement(desc, 1);
                    cur0 |= 2;
                    break;
                // Indices other than 0, 1 and the -1 end marker are rejected.
                default:
                    throw new UnknownFieldException(idx);
            }
        }
        // Closes the structure before building the object, pairing with the beginStructure call
        // above.
        dec.endStructure(desc);
        return new ConnectedTvPackApiDto(cur0, id, packId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        ConnectedTvPackApiDto value = (ConnectedTvPackApiDto) o;
        SerialDescriptor desc = descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);
        enc.encodeLongElement(desc, 0, value.id);
        enc.encodeLongElement(desc, 1, value.packId);
        enc.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
