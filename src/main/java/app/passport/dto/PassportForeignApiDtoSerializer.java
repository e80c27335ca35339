/*
 * Converts PassportForeignApiDto to and from any kotlinx format as a structure with serial name
 * foreign and two string elements, type and text, neither optional. Decoding takes elements in
 * whatever order the decoder reports them, marks each in a bit mask, and leaves the missing-field
 * check to the DTO constructor; encoding writes both elements in index order. The singleton and
 * its descriptor are created together in the static initializer and reused by every call.
 */
package app.passport.dto;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

public final class PassportForeignApiDtoSerializer implements GeneratedSerializer {

    public static final PassportForeignApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PassportForeignApiDtoSerializer passportForeignApiDtoSerializer = new PassportForeignApiDtoSerializer();
        INSTANCE = passportForeignApiDtoSerializer;
        // Element indexes come from addElement order, type 0 and text 1; childSerializers,
        // deserialize and serialize all hard-code these indexes, so the three must change together
        // with this list.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("foreign", passportForeignApiDtoSerializer, 2);
        pluginDescriptor.addElement("type", false);
        pluginDescriptor.addElement("text", false);
        descriptor = pluginDescriptor;
    }

    /**
     * One serializer per element in index order; both elements are strings, so both slots hold the
     * string serializer.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer[] serializers = new KSerializer[2];
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        compositeDecoderBeginStructure.decodeSequentially();
        String type = null;
        String text = null;
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            // -1 means the decoder has no more elements and ends the loop; an index other than 0
            // or 1 throws UnknownFieldException.
            int elementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (elementIndex != -1) {
                if (elementIndex == 0) {
                    type = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else {
                    if (elementIndex != 1) {
                        throw new UnknownFieldException(elementIndex);
                    }
                    text = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // An absent element stays null here; the constructor's mask check, not this method,
        // rejects it.
        return new PassportForeignApiDto(seenMask, type, text);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value passes the cast, so the null check just after still rejects it.
        PassportForeignApiDto self = (PassportForeignApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, self.type);
        output.encodeStringElement(serialDesc, 1, self.text);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
