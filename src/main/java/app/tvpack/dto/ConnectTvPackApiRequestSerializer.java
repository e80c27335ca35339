/*
 * Converts ConnectTvPackApiRequest to and from any kotlinx.serialization format as a structure of
 * three long elements, connection_id, tv_card_id and tv_pack, at indices 0 to 2. A shared
 * descriptor built once in the static block fixes those names and indices; serialize writes the
 * elements in index order, and deserialize reads them in whatever order the decoder yields,
 * records each in a bitmask and leaves the missing-field check to the request's bitmask
 * constructor.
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

public final class ConnectTvPackApiRequestSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so INSTANCE already exists when it is passed to the
     * descriptor; swapping the order would hand the descriptor a null serializer.
     */
    public static final ConnectTvPackApiRequestSerializer INSTANCE = new ConnectTvPackApiRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.telvotia.esys.shared.connection.detail.net.dto.service.attributes.tvPack.ConnectTVPackApiRequest",
                INSTANCE, 3);
        // The false flag marks each element as not optional, matching the required-field check in
        // the bitmask constructor.
        serialDescriptor.addElement("connection_id", false);
        serialDescriptor.addElement("tv_card_id", false);
        serialDescriptor.addElement("tv_pack", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] {
                LongSerializer.INSTANCE,
                LongSerializer.INSTANCE,
                LongSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        dec.decodeSequentially();
        // Bit i is set once element i has been read; for example, reading tv_pack and then
        // connection_id gives 4 | 1 = 5.
        int cur0 = 0;
        long connectionId = 0L;
        long tvCardId = 0L;
        long tvPack = 0L;
        boolean readNext = true;
        while (readNext) {
            int idx = dec.decodeElementIndex(desc);
            switch (idx) {
                // -1 is the decoder's signal that no elements remain in this structure.
                case -1:
                    readNext = false;
                    break;
                case 0:
                    connectionId = dec.decodeLongElement(desc, 0);
                    cur0 |= 1;
                    break;
                case 1:
                    tvCardId = dec.decodeLongElement(desc, 1);
                    cur0 |= 2;
                    break;
                case 2:
                    tvPack = dec.decodeLongElement(desc, 2);
                    cur0 |= 4;
                    break;
                // Any index past 2 is outside the descriptor and aborts decoding.
                default:
                    throw new UnknownFieldException(idx);
            }
        }
        dec.endStructure(desc);
        return new ConnectTvPackApiRequest(cur0, connectionId, tvCardId, tvPack);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        ConnectTvPackApiRequest value = (ConnectTvPackApiRequest) o;
        SerialDescriptor desc = descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);
        enc.encodeLongElement(desc, 0, value.connectionId);
        enc.encodeLongElement(desc, 1, value.tvCardId);
        enc.encodeLongElement(desc, 2, value.tvPack);
        enc.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
