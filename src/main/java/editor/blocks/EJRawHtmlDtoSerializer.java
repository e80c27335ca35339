/*
 * Converts raw HTML blocks to and from a one-element structure whose single string field is html.
 * On reading, it loops over the element indices from the decoder until the end marker, keeps the
 * last html string and sets bit 0 of a mask. The constructor of EJRawHtmlDto checks that mask. On
 * writing, it emits html at index 0. The static initializer creates the instance and the
 * descriptor together before any use.
 */
package editor.blocks;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class EJRawHtmlDtoSerializer implements GeneratedSerializer {
    public static final EJRawHtmlDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = EJRawHtmlDtoSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();
        boolean z = true;
        String str = null;
        // Presence mask; bit 0 means html was read.
        int i = 0;
        while (z) {
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 means no elements are left
            if (index == -1) {
                z = false;
            } else if (index != 0) {
                // Index 0 is the only declared element, so any other index fails the decode.
                throw new UnknownFieldException(index);
            } else {
                // If the same index appears twice, the later string overwrites the earlier one.
                str = beginStructure.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Input that never reaches index 0 leaves i at 0, and the constructor then throws the
        // missing-field error.
        return new EJRawHtmlDto(i, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EJRawHtmlDto eJRawHtmlDto = (EJRawHtmlDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(eJRawHtmlDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // html is required, so it is always encoded.
        beginStructure.encodeStringElement(serialDescriptor, 0, eJRawHtmlDto.html);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match the descriptor's element indices: index 0 is a string.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        EJRawHtmlDtoSerializer eJRawHtmlDtoSerializer = new EJRawHtmlDtoSerializer();
        INSTANCE = eJRawHtmlDtoSerializer;
        // Element count 1 here matches the single addElement call below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.editor.js.net.dto.dataDto.EJRawHtmlDto", eJRawHtmlDtoSerializer, 1);
        // Declared as not optional, so no default value exists for html.
        pluginGeneratedSerialDescriptor.addElement("html", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
