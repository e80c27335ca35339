/*
 * Reads and writes an image file entry as a structure with a required url string and optional
 * nullable width and height ints. Decoding collects whichever elements arrive, in any order, sets
 * one mask bit per element and passes the mask and values to the ImageFileDto constructor.
 * Encoding always writes url and includes width or height only when they are non-null or the
 * format asks for defaults. The static initializer builds the singleton and a descriptor listing
 * the three elements in index order.
 */
package editor.blocks;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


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
        // Mask bits: 1 for url, 2 for width, 4 for height.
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
                // Width is decoded as a nullable Int, so an explicit null in the input is
                // accepted.
                num = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, num);
                i |= 2;
            } else if (index != 2) {
                throw new UnknownFieldException(index);
            } else {
                num2 = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, num2);
                i |= 4;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // For input carrying only url and height, i ends as 1 | 4 = 5 and num stays null.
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
        // url has no default, so it is written on every call.
        beginStructure.encodeStringElement(serialDescriptor, 0, imageFileDto.url);
        // Optional sizes are written only when set or when defaults must be encoded
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || imageFileDto.width != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, imageFileDto.width);
        }
        // Uses the same rule as width: a null height is skipped unless the format asks for
        // defaults.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || imageFileDto.height != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, imageFileDto.height);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Width and height are wrapped as nullable so that null is a legal value for each of them.
        return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        ImageFileDtoSerializer imageFileDtoSerializer = new ImageFileDtoSerializer();
        INSTANCE = imageFileDtoSerializer;
        // The count of 3 must match the addElement calls below, whose order fixes indices 0 to 2.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.editor.js.net.dto.dataDto.ImageFileDto", imageFileDtoSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("url", false);
        // true marks width and height as optional, which is why serialize may omit them and
        // deserialize may never see them.
        pluginGeneratedSerialDescriptor.addElement("width", true);
        pluginGeneratedSerialDescriptor.addElement("height", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
