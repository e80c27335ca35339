/*
 * Reads and writes EJImageBlockDto as a one-element structure and hands the data element to
 * EJImageDtoSerializer. The descriptor is created once in the static block and reused. Reading
 * collects the payload and a seen mask and passes both to the block's mask constructor, which
 * raises an error when data is missing.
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

import editor.blocks.EJImageDto;
import editor.blocks.EJImageDtoSerializer;

public final class EJImageBlockDtoSerializer implements GeneratedSerializer {
    public static final EJImageBlockDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EJImageBlockDtoSerializer $serializer = new EJImageBlockDtoSerializer();
        INSTANCE = $serializer;
        // The serial name "image" tags this block type. Polymorphic encoding in
        // kotlinx.serialization matches input against it, so renaming it reroutes input. The count
        // 1 must match the addElement calls.
        PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("image", $serializer, 1);
        // Not optional, so input without data cannot decode into a block.
        serialClassDesc.addElement("data", false);
        descriptor = (SerialDescriptor) serialClassDesc;
    }

    public KSerializer[] childSerializers() {
        // Position 0 must hold the serializer for data, in line with the descriptor.
        return new KSerializer[]{EJImageDtoSerializer.INSTANCE};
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
        EJImageDto data = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = beginStructure.decodeElementIndex(fd);
            // -1 marks the end of input for this structure.
            if (index != -1) {
                if (index == 0) {
                    data = (EJImageDto) beginStructure.decodeSerializableElement(fd, 0, EJImageDtoSerializer.INSTANCE, data);
                    // Sets bit 0 so the block constructor sees that data arrived.
                    seen |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(fd);
        return new EJImageBlockDto(seen, data);
    }

    public void serialize(Encoder encoder, Object obj) {
        EJImageBlockDto value = (EJImageBlockDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor fd = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(fd);
        beginStructure.encodeSerializableElement(fd, 0, EJImageDtoSerializer.INSTANCE, value.getData());
        beginStructure.endStructure(fd);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
