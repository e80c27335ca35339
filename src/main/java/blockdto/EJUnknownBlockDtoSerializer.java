/*
 * Reads and writes EJUnknownBlockDto as a structure with one required element, data. It takes the
 * element serializer from EJUnknownBlockDto.dataSerializers instead of a dedicated payload
 * serializer. The descriptor is built once statically. deserialize reads indices until the decoder
 * reports the end, records data and its bit in a mask, and builds the block through the mask
 * constructor, which fails if data never appeared.
 */
package blockdto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import editor.blocks.EJUnknownDto;

public final class EJUnknownBlockDtoSerializer implements GeneratedSerializer {
    public static final EJUnknownBlockDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EJUnknownBlockDtoSerializer $serializer = new EJUnknownBlockDtoSerializer();
        INSTANCE = $serializer;
        // Unlike the short tags of the other block serializers, this serial name is a fully
        // qualified class name string. Input must carry that exact value wherever the serial name
        // is matched.
        PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.editor.js.net.dto.EJUnknownBlockDto", $serializer, 1);
        serialClassDesc.addElement("data", false);
        descriptor = (SerialDescriptor) serialClassDesc;
    }

    public KSerializer[] childSerializers() {
        // Uses the element serializer shared by the block class instead of creating a new one,
        // keeping index 0 tied to data.
        return new KSerializer[]{EJUnknownBlockDto.dataSerializers[0]};
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor fd = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(fd);
        // Fetched once before the loop; index 0 of this array is the only element serializer.
        KSerializer[] serializers = EJUnknownBlockDto.dataSerializers;
        // The result is not used; elements are always read by index.
        beginStructure.decodeSequentially();
        EJUnknownDto data = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = beginStructure.decodeElementIndex(fd);
            if (index != -1) {
                if (index == 0) {
                    // Any earlier value is passed back in; on the first read it is null.
                    data = (EJUnknownDto) beginStructure.decodeSerializableElement(fd, 0, serializers[0], data);
                    seen |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(fd);
        return new EJUnknownBlockDto(seen, data);
    }

    public void serialize(Encoder encoder, Object obj) {
        EJUnknownBlockDto value = (EJUnknownBlockDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor fd = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(fd);
        // Writes the payload through the same ObjectSerializer that reading uses.
        beginStructure.encodeSerializableElement(fd, 0, EJUnknownBlockDto.dataSerializers[0], value.getData());
        beginStructure.endStructure(fd);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
