/*
 * Reads and writes TvPackApiDto as a four-element structure at indices 0 to 3: id as a long, name
 * and description as strings, and cost as a double. A descriptor created once in the static block
 * fixes the names and order. serialize writes the four elements in index order inside
 * beginStructure and endStructure. deserialize loops on the indices the decoder reports and tracks
 * each in a bitmask, which the DTO constructor then checks.
 */
package app.tvpack.dto;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

public final class TvPackApiDtoSerializer implements GeneratedSerializer {
    /**
     * Declared ahead of the static block, which passes INSTANCE to the descriptor constructor.
     */
    public static final TvPackApiDtoSerializer INSTANCE = new TvPackApiDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.telvotia.esys.shared.connection.detail.net.dto.service.attributes.tvPack.TVPackApiDto",
                INSTANCE, 4);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("description", false);
        // Each element is added with optional set to false, so all four must be present.
        serialDescriptor.addElement("cost", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] {
                LongSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                DoubleSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        dec.decodeSequentially();
        // Presence bits: 1 id, 2 name, 4 description, 8 cost; reading only name and cost gives 10.
        int cur0 = 0;
        long id = 0L;
        // Strings begin as null; if their element never arrives, the constructor's mask check
        // throws before any field is assigned.
        String name = null;
        String description = null;
        double cost = 0.0;
        boolean readNext = true;
        while (readNext) {
            // Returns the next element index in payload order, or -1 when the structure is
            // exhausted.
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
                    name = dec.decodeStringElement(desc, 1);
                    cur0 |= 2;
                    break;
                case 2:
                    description = dec.decodeStringElement(desc, 2);
                    cur0 |= 4;
                    break;
                case 3:
                    cost = dec.decodeDoubleElement(desc, 3);
                    cur0 |= 8;
                    break;
                // Any index beyond 3 is unknown to this descriptor and stops decoding with
                // UnknownFieldException.
                default:
                    throw new UnknownFieldException(idx);
            }
        }
        dec.endStructure(desc);
        // Hands the collected mask to the DTO constructor, which owns the missing-field check.
        return new TvPackApiDto(cur0, id, name, description, cost);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        TvPackApiDto value = (TvPackApiDto) o;
        SerialDescriptor desc = descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);
        enc.encodeLongElement(desc, 0, value.id);
        // name and description are written as plain strings, so both must be non-null here.
        enc.encodeStringElement(desc, 1, value.name);
        enc.encodeStringElement(desc, 2, value.description);
        enc.encodeDoubleElement(desc, 3, value.cost);
        enc.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
