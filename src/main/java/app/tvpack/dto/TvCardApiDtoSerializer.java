/*
 * Converts TvCardApiDto to and from a six-element structure: id, user_id, connection_id,
 * connected_tvpacks, is_cloned and cloned_id at indices 0 to 5. Primitive elements use the
 * decoder's and encoder's long and boolean calls. The list at index 3 goes through the
 * ArrayListSerializer in TvCardApiDto.childSerializers, which serialize and deserialize both read
 * from that one shared array. deserialize gathers the fields in a bitmask and leaves the
 * missing-field check to the DTO constructor.
 */
package app.tvpack.dto;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

public final class TvCardApiDtoSerializer implements GeneratedSerializer {
    /**
     * Initialised before the static block because the descriptor constructor receives INSTANCE.
     */
    public static final TvCardApiDtoSerializer INSTANCE = new TvCardApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.telvotia.esys.shared.connection.detail.net.dto.service.attributes.tvPack.TVCardApiDto",
                INSTANCE, 6);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("user_id", false);
        serialDescriptor.addElement("connection_id", false);
        // The serial key is spelled connected_tvpacks, so a payload must use exactly that name for
        // the list.
        serialDescriptor.addElement("connected_tvpacks", false);
        serialDescriptor.addElement("is_cloned", false);
        serialDescriptor.addElement("cloned_id", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only index 3 is taken from the shared array; its other entries are null, so the
        // primitive slots are filled here directly.
        KSerializer[] childSer = TvCardApiDto.childSerializers;
        return new KSerializer[] {
                LongSerializer.INSTANCE,
                LongSerializer.INSTANCE,
                LongSerializer.INSTANCE,
                childSer[3],
                BooleanSerializer.INSTANCE,
                LongSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        KSerializer[] childSer = TvCardApiDto.childSerializers;
        dec.decodeSequentially();
        // Starts null and is passed back as the previous value each time index 3 is decoded.
        List connectedTvPacks = null;
        // Bits 1, 2, 4, 8, 16 and 32 mark elements 0 to 5; a full read yields 63.
        int cur0 = 0;
        boolean isCloned = false;
        long id = 0L;
        long userId = 0L;
        long connectionId = 0L;
        long clonedId = 0L;
        boolean readNext = true;
        while (readNext) {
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
                    userId = dec.decodeLongElement(desc, 1);
                    cur0 |= 2;
                    break;
                case 2:
                    connectionId = dec.decodeLongElement(desc, 2);
                    cur0 |= 4;
                    break;
                case 3:
                    // The decoded value is a list of ConnectedTvPackApiDto, each entry read by
                    // ConnectedTvPackApiDtoSerializer.
                    connectedTvPacks = (List) dec.decodeSerializableElement(desc, 3, childSer[3], connectedTvPacks);
                    cur0 |= 8;
                    break;
                case 4:
                    isCloned = dec.decodeBooleanElement(desc, 4);
                    cur0 |= 16;
                    break;
                case 5:
                    clonedId = dec.decodeLongElement(desc, 5);
                    cur0 |= 32;
                    break;
                // Indices above 5 fall outside the six-element descriptor and abort with
                // UnknownFieldException.
                default:
                    throw new UnknownFieldException(idx);
            }
        }
        dec.endStructure(desc);
        // Elements that never arrived still hold their defaults here (0, false or null) until the
        // constructor's mask check rejects them.
        return new TvCardApiDto(cur0, id, userId, connectionId, connectedTvPacks, isCloned, clonedId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        TvCardApiDto value = (TvCardApiDto) o;
        SerialDescriptor desc = descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);
        enc.encodeLongElement(desc, 0, value.id);
        enc.encodeLongElement(desc, 1, value.userId);
        enc.encodeLongElement(desc, 2, value.connectionId);
        // Uses the same list serializer as decoding, so each entry is written by
        // ConnectedTvPackApiDtoSerializer.
        enc.encodeSerializableElement(desc, 3, TvCardApiDto.childSerializers[3], value.connectedTvPacks);
        enc.encodeBooleanElement(desc, 4, value.isCloned);
        enc.encodeLongElement(desc, 5, value.clonedId);
        enc.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
