/*
 * Converts EJHeaderDto to and from a structure with a required string text and a required int
 * level. serialize writes both as primitive elements by index. deserialize reads elements in any
 * order into locals, sets a bit per element and builds the header through its mask-checking
 * constructor. The singleton and descriptor are created together in the static block.
 */
package editor.blocks;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

public final class EJHeaderDtoSerializer implements GeneratedSerializer {

    public static final EJHeaderDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EJHeaderDtoSerializer eJHeaderDtoSerializer = new EJHeaderDtoSerializer();
        INSTANCE = eJHeaderDtoSerializer;
        // Count 2 matches the two addElement calls, text at index 0 and level at index 1.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.editor.js.net.dto.dataDto.EJHeaderDto", eJHeaderDtoSerializer, 2);
        pluginDescriptor.addElement("text", false);
        pluginDescriptor.addElement("level", false);
        descriptor = pluginDescriptor;
    }

    @Override // ki.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // ki.KSerializer
    public void serialize(Encoder encoder, Object value) {
        EJHeaderDto eJHeaderDto = (EJHeaderDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(eJHeaderDto, "value");
        SerialDescriptor descriptor3 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor3);
        beginStructure.encodeStringElement(descriptor3, 0, eJHeaderDto.text);
        // Level is written as a primitive int element, not through a nested serializer.
        beginStructure.encodeIntElement(descriptor3, 1, eJHeaderDto.level);
        beginStructure.endStructure(descriptor3);
    }

    @Override // ki.KSerializer
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor3 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor3);
        beginStructure.decodeSequentially();
        String str2 = null;
        // i holds the decoded level and is 0 until read. i2 is the seen-fields mask.
        int i = 0;
        boolean z = true;
        int i2 = 0;
        // Loops until index -1. text sets bit 1 and level bit 2, so {text, level} gives mask 3,
        // while {text} alone gives 1, which the constructor rejects.
        while (z) {
            int index = beginStructure.decodeElementIndex(descriptor3);
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                str2 = beginStructure.decodeStringElement(descriptor3, 0);
                i2 |= 1;
            } else if (index == 1) {
                i = beginStructure.decodeIntElement(descriptor3, 1);
                i2 |= 2;
            } else {
                // Any index other than 0, 1 or -1 aborts decoding.
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(descriptor3);
        // Arguments go in constructor order (mask, text, level), not in the order the locals were
        // declared.
        return new EJHeaderDto(i2, str2, i);
    }

    @Override // ni.GeneratedSerializer
    public KSerializer[] childSerializers() {
        // String then int, matching the descriptor's element order.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override // ni.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
