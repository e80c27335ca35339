/*
 * Converts EJImageDto to and from a three-element structure: a nested ImageFileDto, an optional
 * nullable caption string and a boolean stretched flag. The file element is delegated to
 * ImageFileDtoSerializer, so the image's url, width and height travel as a nested structure.
 * serialize may leave out the caption. deserialize records every element it sees in a mask that
 * the EJImageDto constructor checks.
 */
package editor.blocks;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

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

public final class EJImageDtoSerializer implements GeneratedSerializer {

    public static final EJImageDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EJImageDtoSerializer eJImageDtoSerializer = new EJImageDtoSerializer();
        INSTANCE = eJImageDtoSerializer;
        // Count 3 matches the three addElement calls below: file at index 0, caption at 1 and
        // stretched at 2.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.editor.js.net.dto.dataDto.EJImageDto", eJImageDtoSerializer, 3);
        pluginDescriptor.addElement("file", false);
        // true marks caption as optional. That lets serialize skip it and lets input without it
        // pass the constructor's check.
        pluginDescriptor.addElement("caption", true);
        pluginDescriptor.addElement("stretched", false);
        descriptor = pluginDescriptor;
    }

    @Override // ki.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // ki.KSerializer
    public void serialize(Encoder encoder, Object value) {
        EJImageDto eJImageDto = (EJImageDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(eJImageDto, "value");
        SerialDescriptor descriptor3 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor3);
        EJImageDtoCompanion companion = EJImageDto.Companion;
        // The nested file structure is written by ImageFileDtoSerializer rather than field by
        // field here.
        beginStructure.encodeSerializableElement(descriptor3, 0, ImageFileDtoSerializer.INSTANCE, eJImageDto.file);
        // The optional caption is written only when set or when the encoder asks for defaults
        boolean encodeDefaults = beginStructure.shouldEncodeElementDefault(descriptor3, 1);
        String caption = eJImageDto.caption;
        // When written, a null caption goes out as an explicit null through the nullable element
        // call. When skipped, the decoder later never sees index 1.
        if (encodeDefaults || caption != null) {
            beginStructure.encodeNullableSerializableElement(descriptor3, 1, StringSerializer.INSTANCE, caption);
        }
        beginStructure.encodeBooleanElement(descriptor3, 2, eJImageDto.stretched);
        beginStructure.endStructure(descriptor3);
    }

    @Override // ki.KSerializer
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor3 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor3);
        beginStructure.decodeSequentially();
        boolean z = true;
        String str = null;
        boolean z2 = false;
        ImageFileDto imageFileDto = null;
        int i = 0;
        while (z) {
            int index = beginStructure.decodeElementIndex(descriptor3);
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                // The current imageFileDto, null on first sight, is passed as the previous value.
                imageFileDto = (ImageFileDto) beginStructure.decodeSerializableElement(descriptor3, 0, ImageFileDtoSerializer.INSTANCE, imageFileDto);
                i |= 1;
            } else if (index == 1) {
                // The read allows null, so an explicit null caption still sets bit 2 while caption
                // stays null.
                str = (String) beginStructure.decodeNullableSerializableElement(descriptor3, 1, StringSerializer.INSTANCE, str);
                i |= 2;
            } else if (index == 2) {
                z2 = beginStructure.decodeBooleanElement(descriptor3, 2);
                // Mask bits are file 1, caption 2 and stretched 4. File plus stretched alone gives
                // 5, which passes the constructor's required check.
                i |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(descriptor3);
        return new EJImageDto(i, imageFileDto, str, z2);
    }

    @Override // ni.GeneratedSerializer
    public KSerializer[] childSerializers() {
        // The caption serializer is wrapped as nullable to match the element that allows null.
        return new KSerializer[]{ImageFileDtoSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
    }

    @Override // ni.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
