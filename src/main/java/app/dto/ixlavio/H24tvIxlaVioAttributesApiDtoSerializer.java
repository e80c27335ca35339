/*
 * Converts H24tvIxlaVioAttributesApiDto to and from any kotlinx.serialization format under the
 * serial name "h_24_tv". One static descriptor lists element 0 "type" as optional and element 1
 * "phone_number" as required, and every method here addresses fields by those indexes. deserialize
 * reads elements in whatever order the decoder reports them, records each one in a bit mask and
 * passes the mask to the DTO constructor, which applies the default and the required check.
 * serialize writes the same indexes back.
 */
package app.dto.ixlavio;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class H24tvIxlaVioAttributesApiDtoSerializer implements GeneratedSerializer {
    public static final H24tvIxlaVioAttributesApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor is handed this same instance. The order of the addElement calls fixes
        // type at index 0 and phone_number at index 1, and the boolean marks type as optional.
        H24tvIxlaVioAttributesApiDtoSerializer serializer = new H24tvIxlaVioAttributesApiDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("h_24_tv", serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("phone_number", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        String type = null;
        String phoneNumber = null;
        boolean reading = true;
        int seenFields = 0;
        while (reading) {
            // decodeElementIndex yields the next element's index in descriptor order, or -1 when
            // the structure is done, and any other value is rejected with UnknownFieldException. A
            // repeated key simply overwrites the earlier string.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                type = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                phoneNumber = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Nothing is validated here: input with only type gives seenFields 1, and the constructor
        // then throws the missing-field error for phone_number.
        return new H24tvIxlaVioAttributesApiDto(seenFields, type, phoneNumber);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        H24tvIxlaVioAttributesApiDto value = (H24tvIxlaVioAttributesApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        H24tvIxlaVioAttributesApiDtoCompanion companion = H24tvIxlaVioAttributesApiDto.Companion;
        boolean encodeDefaults = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0);
        String type = value.type;
        // the type is written only when defaults are encoded or it differs from the default
        if (encodeDefaults || !Intrinsics.areEqual(type, "h_24_tv")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, type);
        }
        // phone_number is always written; when type was skipped, reading restores "h_24_tv", so
        // the value round-trips either way.
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.phoneNumber);
        compositeEncoder.endStructure(serialDescriptor);
    }

    /**
     * The DTO has no type parameters, so the shared empty array is returned.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One serializer per descriptor element, in index order: type, then phone_number.
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }
}
