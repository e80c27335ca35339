package editor.blocks;

import checks.Intrinsics;

import descriptors.SerialDescriptor;

import generated.AnimationSpecHolder;
import generated.ColorSpecHolder;
import generated.DurationUnitsKt;
import generated.GeneratedSerializer;
import generated.TransitionSpecs;

import kotlinx.serialization.UnknownFieldException;

import serial.EncoderSerializer;

import serialization.CompositeDecoder;
import serialization.CompositeEncoder;
import serialization.Decoder;
import serialization.Encoder;

import support.EdgeToEdgeBase;

/**
 * Reads and writes ImageFileDto: required url at index 0, optional nullable width and height at
 * indices 1 and 2.
 */
public final class ImageFileDtoSerializer implements GeneratedSerializer {
    public static final ImageFileDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = ImageFileDtoSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();
        boolean z = true;
        Integer num2 = null;
        // Mask of fields read: 1 for url, 2 for width, 4 for height; e.g. url and height alone
        // give 5.
        int i = 0;
        String str = null;
        Integer num = null;
        while (z) {
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 means no elements are left
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                str = beginStructure.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (index == 1) {
                // The current value is passed as the previous one, which only matters when the
                // same key appears twice.
                num = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, DurationUnitsKt.INSTANCE, num);
                i |= 2;
            } else if (index != 2) {
                // Any index above 2 is a field this descriptor does not declare.
                throw new UnknownFieldException(index);
            } else {
                num2 = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, DurationUnitsKt.INSTANCE, num2);
                i |= 4;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Only url is required; an absent width or height leaves bit 1 or 2 clear.
        return new ImageFileDto(i, str, num, num2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ImageFileDto imageFileDto = (ImageFileDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(imageFileDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(0, imageFileDto.url, serialDescriptor);
        // Optional sizes are written only when set or when defaults must be encoded
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || imageFileDto.width != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, DurationUnitsKt.INSTANCE, imageFileDto.width);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor) || imageFileDto.height != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, DurationUnitsKt.INSTANCE, imageFileDto.height);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final EncoderSerializer[] childSerializers() {
        DurationUnitsKt intSerializer = DurationUnitsKt.INSTANCE;
        // Both sizes are wrapped in nullable() so that a null value can be written and read back.
        return new EncoderSerializer[]{AnimationSpecHolder.INSTANCE, EdgeToEdgeBase.nullable(intSerializer), EdgeToEdgeBase.nullable(intSerializer)};
    }

    @Override
    public final EncoderSerializer[] typeParametersSerializers() {
        return ColorSpecHolder.EMPTY_SERIALIZERS;
    }

    static {
        ImageFileDtoSerializer imageFileDtoSerializer = new ImageFileDtoSerializer();
        INSTANCE = imageFileDtoSerializer;
        TransitionSpecs pluginGeneratedSerialDescriptor = new TransitionSpecs("ru.telvotia.esys.shared.editor.js.net.dto.dataDto.ImageFileDto", imageFileDtoSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("url", false);
        // true marks width and height as optional, so input without them still decodes.
        pluginGeneratedSerialDescriptor.addElement("width", true);
        pluginGeneratedSerialDescriptor.addElement("height", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
