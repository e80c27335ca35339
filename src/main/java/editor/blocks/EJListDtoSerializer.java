/*
 * Converts EJListDto to and from a structure with a style and an items list, both marked required.
 * The style is written and read as a single string through ListTypeSerializer, which maps between
 * EJStyleDto objects and their string values. The items use the serializer at slot 1 of
 * EJListDto.serializers. deserialize gathers both fields and a seen-fields mask and passes them to
 * the three-argument EJListDto constructor.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

public final class EJListDtoSerializer implements GeneratedSerializer {

    public static final EJListDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EJListDtoSerializer eJListDtoSerializer = new EJListDtoSerializer();
        INSTANCE = eJListDtoSerializer;
        // Count 2 matches style at index 0 and items at index 1.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.editor.js.net.dto.dataDto.EJListDto", eJListDtoSerializer, 2);
        pluginDescriptor.addElement("style", false);
        pluginDescriptor.addElement("items", false);
        descriptor = pluginDescriptor;
    }

    @Override // ki.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // ki.KSerializer
    public void serialize(Encoder encoder, Object value) {
        EJListDto eJListDto = (EJListDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(eJListDto, "value");
        SerialDescriptor descriptor3 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor3);
        EJListDtoCompanion companion = EJListDto.Companion;
        // Style uses ListTypeSerializer, so it appears as a plain string rather than a nested
        // structure.
        beginStructure.encodeSerializableElement(descriptor3, 0, ListTypeSerializer.INSTANCE, eJListDto.style);
        beginStructure.encodeSerializableElement(descriptor3, 1, EJListDto.serializers[1], eJListDto.items);
        beginStructure.endStructure(descriptor3);
    }

    @Override // ki.KSerializer
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor3 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor3);
        // Fetched once, so every items element in the loop uses the same serializer array.
        KSerializer[] serializers = EJListDto.serializers;
        beginStructure.decodeSequentially();
        boolean z = true;
        int i = 0;
        EJStyleDto eJStyleDto = null;
        List list = null;
        while (z) {
            int index = beginStructure.decodeElementIndex(descriptor3);
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                // A style string that matches no known style makes ListTypeSerializer throw
                // NoSuchElementException, which propagates out of deserialize.
                eJStyleDto = (EJStyleDto) beginStructure.decodeSerializableElement(descriptor3, 0, ListTypeSerializer.INSTANCE, eJStyleDto);
                i |= 1;
            } else if (index == 1) {
                list = (List) beginStructure.decodeSerializableElement(descriptor3, 1, serializers[1], list);
                // Mask bits are style 1 and items 2, so both present gives 3.
                i |= 2;
            } else {
                // Any index other than 0, 1 or -1 aborts decoding.
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(descriptor3);
        return new EJListDto(i, eJStyleDto, list);
    }

    @Override // ni.GeneratedSerializer
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = EJListDto.serializers;
        // Same order as the descriptor: ListTypeSerializer first, then the items serializer.
        return new KSerializer[]{ListTypeSerializer.INSTANCE, serializers[1]};
    }

    @Override // ni.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
