/*
 * Reads and writes VoipIxlaVioAttributesApiDto under the serial name "voip", which the sealed
 * attribute serializer uses to pick this variant. Element 0 is an optional type string and element
 * 1 a required list of phone-number entries. The list serializer comes from the DTO's static
 * serializers array, so decoding and encoding share one instance. deserialize fills a bit mask
 * that the DTO constructor checks and uses to default type. serialize drops type when it equals
 * that default, unless the format asks for defaults.
 */
package app.dto.ixlavio;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class VoipAttributesSerializer implements GeneratedSerializer {
    public static final VoipAttributesSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        final VoipAttributesSerializer serializer = new VoipAttributesSerializer();
        instance = serializer;
        // The third argument 2 is the element count and must equal the addElement calls that
        // follow.
        final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("voip", serializer, 2);
        // true marks type optional, so input may omit it; phone_numbers is required.
        generatedDescriptor.addElement("type", true);
        generatedDescriptor.addElement("phone_numbers", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot 1 reuses the DTO's cached list serializer. Slot 0 is the plain string serializer
        // because the cached array leaves index 0 empty.
        return new KSerializer[] { StringSerializer.INSTANCE, VoipIxlaVioAttributesApiDto.serializers[1] };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final SerialDescriptor descriptor = VoipAttributesSerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        final KSerializer[] serializers = VoipIxlaVioAttributesApiDto.serializers;
        composite.decodeSequentially();
        int reading = 1;
        int mask = 0;
        List phoneNumbers = null;
        String type = null;
        // The loop ends on -1; index 0 sets bit 0x1, index 1 sets bit 0x2, and anything else
        // throws. Example: input holding only phone_numbers ends with mask 0x2, and the
        // constructor then fills type with its default.
        while (reading != 0) {
            final int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // The list decoded so far is passed as the previous value, which the library
                    // lets a decoder use if the key repeats.
                    phoneNumbers = (List)composite.decodeSerializableElement(descriptor, 1, serializers[1], phoneNumbers);
                    mask |= 0x2;
                }
                else {
                    type = composite.decodeStringElement(descriptor, 0);
                    mask |= 0x1;
                }
            }
            else {
                reading = 0;
            }
        }
        composite.endStructure(descriptor);
        return new VoipIxlaVioAttributesApiDto(mask, type, phoneNumbers);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return VoipAttributesSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final VoipIxlaVioAttributesApiDto voipIxlaVioAttributesApiDto = (VoipIxlaVioAttributesApiDto)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(voipIxlaVioAttributesApiDto, "value");
        final SerialDescriptor descriptor = VoipAttributesSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        final VoipAttributesCompanion companion = VoipIxlaVioAttributesApiDto.Companion;
        // Asks the encoder whether elements equal to their default should be written, as when a
        // format is configured to encode defaults.
        final boolean shouldEncodeElementDefault = composite.shouldEncodeElementDefault(descriptor, 0);
        final String type = voipIxlaVioAttributesApiDto.type;
        // The type is written only when it differs from the default or defaults are encoded
        if (shouldEncodeElementDefault || !Intrinsics.areEqual(type, "voip")) {
            composite.encodeStringElement(descriptor, 0, type);
        }
        // phone_numbers is written on every call through the shared list serializer.
        composite.encodeSerializableElement(descriptor, 1, VoipIxlaVioAttributesApiDto.serializers[1], voipIxlaVioAttributesApiDto.phoneNumbers);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
