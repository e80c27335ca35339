/*
 * Converts EJListBlockDto to and from a structure with one required element, data, delegating its
 * content to EJListDtoSerializer. A descriptor built once in the static block serves all calls.
 * deserialize reads element indices until none remain, keeps the payload and a seen mask, and
 * passes both to EJListBlockDto's mask constructor.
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

import editor.blocks.EJListDto;
import editor.blocks.EJListDtoSerializer;

public final class EJListBlockDtoSerializer implements GeneratedSerializer {
    public static final EJListBlockDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EJListBlockDtoSerializer $serializer = new EJListBlockDtoSerializer();
        INSTANCE = $serializer;
        // The serial name "list" identifies this block type. kotlinx.serialization uses it as the
        // type value in polymorphic encoding, so input must carry this exact value to land here.
        // The count 1 must match addElement.
        PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("list", $serializer, 1);
        // Required element; absence is reported through the mask check, not filled with a default.
        serialClassDesc.addElement("data", false);
        descriptor = (SerialDescriptor) serialClassDesc;
    }

    public KSerializer[] childSerializers() {
        // One serializer, at index 0, for the data element.
        return new KSerializer[]{EJListDtoSerializer.INSTANCE};
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor fd = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(fd);
        // The result is not used; elements are always read by index.
        beginStructure.decodeSequentially();
        EJListDto data = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = beginStructure.decodeElementIndex(fd);
            // -1 ends the loop; it means no further elements.
            if (index != -1) {
                if (index == 0) {
                    data = (EJListDto) beginStructure.decodeSerializableElement(fd, 0, EJListDtoSerializer.INSTANCE, data);
                    // Bit 0 is the evidence of data that the constructor checks.
                    seen |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(fd);
        return new EJListBlockDto(seen, data);
    }

    public void serialize(Encoder encoder, Object obj) {
        EJListBlockDto value = (EJListBlockDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor fd = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(fd);
        beginStructure.encodeSerializableElement(fd, 0, EJListDtoSerializer.INSTANCE, value.getData());
        beginStructure.endStructure(fd);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
