/*
 * Converts EJExpandableDto to and from a structure of three required elements: a string title, a
 * boolean expanded flag and a content list. The list's serializer comes from the static array
 * EJExpandableDto.serializers at slot 2, so that slot must hold a serializer for the list.
 * deserialize gathers the three values and a seen-fields mask and passes them to the four-argument
 * EJExpandableDto constructor.
 */
package editor.blocks;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

public final class EJExpandableDtoSerializer implements GeneratedSerializer {

    public static final EJExpandableDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EJExpandableDtoSerializer eJExpandableDtoSerializer = new EJExpandableDtoSerializer();
        INSTANCE = eJExpandableDtoSerializer;
        // Count 3 matches the three addElement calls. title is index 0, expanded index 1 and
        // content index 2, and all three are marked not optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.editor.js.net.dto.dataDto.EJExpandableDto", eJExpandableDtoSerializer, 3);
        pluginDescriptor.addElement("title", false);
        pluginDescriptor.addElement("expanded", false);
        pluginDescriptor.addElement("content", false);
        descriptor = pluginDescriptor;
    }

    @Override // ki.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // ki.KSerializer
    public void serialize(Encoder encoder, Object value) {
        EJExpandableDto eJExpandableDto = (EJExpandableDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(eJExpandableDto, "value");
        SerialDescriptor descriptor3 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor3);
        beginStructure.encodeStringElement(descriptor3, 0, eJExpandableDto.title);
        beginStructure.encodeBooleanElement(descriptor3, 1, eJExpandableDto.expanded);
        // Content goes through EJExpandableDto.serializers[2], so the array slot lines up with
        // element index 2.
        beginStructure.encodeSerializableElement(descriptor3, 2, EJExpandableDto.serializers[2], eJExpandableDto.content);
        beginStructure.endStructure(descriptor3);
    }

    @Override // ki.KSerializer
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor3 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor3);
        // Read once before the loop, so every content element is decoded with the same serializer
        // array.
        KSerializer[] serializers = EJExpandableDto.serializers;
        beginStructure.decodeSequentially();
        String str = null;
        // i2 is the loop flag (1 keeps reading, 0 stops) and i is the seen-fields mask.
        int i2 = 1;
        int i = 0;
        boolean z2 = false;
        List list = null;
        while (i2 != 0) {
            int index = beginStructure.decodeElementIndex(descriptor3);
            if (index == -1) {
                i2 = 0;
            } else if (index == 0) {
                str = beginStructure.decodeStringElement(descriptor3, 0);
                i |= 1;
            } else if (index == 1) {
                z2 = beginStructure.decodeBooleanElement(descriptor3, 1);
                i |= 2;
            } else if (index == 2) {
                // The current list, null the first time, is passed as the previous value the
                // decoder receives if content appears more than once.
                list = (List) beginStructure.decodeSerializableElement(descriptor3, 2, serializers[2], list);
                // Mask bits are title 1, expanded 2 and content 4, so a complete input yields 7.
                i |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(descriptor3);
        // Fields never seen keep their starting values, z2 false and list null. The mask tells the
        // constructor which fields those are.
        return new EJExpandableDto(i, str, z2, list);
    }

    @Override // ni.GeneratedSerializer
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = EJExpandableDto.serializers;
        // Order must match the descriptor: string, then boolean, then the content serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, serializers[2]};
    }

    @Override // ni.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
