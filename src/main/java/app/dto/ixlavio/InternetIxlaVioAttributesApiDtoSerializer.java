/*
 * Converts InternetIxlaVioAttributesApiDto to and from any kotlinx.serialization format under the
 * serial name "internet". The static descriptor has four elements: an optional "type" at index 0
 * and the required "speed_day", "speed_night" and "network_cards" at indexes 1 to 3. deserialize
 * collects elements by index into locals and a four-bit mask, then the DTO constructor applies the
 * type default and rejects any missing required element. serialize writes the same indexes,
 * skipping a default type when the encoder does not want defaults, and uses the DTO's stored list
 * serializer for the cards.
 */
package app.dto.ixlavio;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class InternetIxlaVioAttributesApiDtoSerializer implements GeneratedSerializer {
    public static final InternetIxlaVioAttributesApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor is handed this same instance; the four addElement calls fix the indexes 0
        // to 3 used below, and only type is marked optional.
        InternetIxlaVioAttributesApiDtoSerializer serializer = new InternetIxlaVioAttributesApiDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("internet", serializer, 4);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("speed_day", false);
        pluginGeneratedSerialDescriptor.addElement("speed_night", false);
        pluginGeneratedSerialDescriptor.addElement("network_cards", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = InternetIxlaVioAttributesApiDto.childSerializers;
        String type = null;
        compositeDecoder.decodeSequentially();
        List list = null;
        // The speeds start at 0, but a 0 that was never decoded cannot reach a built object,
        // because its missing bit makes the constructor throw.
        int speedDay = 0;
        int speedNight = 0;
        boolean reading = true;
        int seenFields = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // Dispatches on the index from decodeElementIndex: -1 ends the loop, and 0 to 3 each
            // read one element and set bit 1, 2, 4 or 8 respectively. Anything else throws
            // UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new UnknownFieldException(index);
                            }
                            // The list decoded so far, null at first, is passed as the previous
                            // value.
                            list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, serializers[3], list);
                            seenFields |= 8;
                        } else {
                            speedNight = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                            seenFields |= 4;
                        }
                    } else {
                        speedDay = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                        seenFields |= 2;
                    }
                } else {
                    type = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Input holding all three required elements but no type gives seenFields 14, so the object
        // is built with type "internet".
        return new InternetIxlaVioAttributesApiDto(seenFields, type, speedDay, speedNight, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        InternetIxlaVioAttributesApiDto value = (InternetIxlaVioAttributesApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        InternetIxlaVioAttributesApiDtoCompanion companion = InternetIxlaVioAttributesApiDto.Companion;
        boolean encodeDefaults = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0);
        String type = value.type;
        // the type is written only when defaults are encoded or it differs from the default
        if (encodeDefaults || !Intrinsics.areEqual(type, "internet")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, type);
        }
        // Both speeds and the card list are written every time, so reading them back always sets
        // bits 1 to 3.
        compositeEncoder.encodeIntElement(serialDescriptor, 1, value.speedDay);
        compositeEncoder.encodeIntElement(serialDescriptor, 2, value.speedNight);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, InternetIxlaVioAttributesApiDto.childSerializers[3], value.networkCards);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index order matches the descriptor: a string serializer for type, an int serializer for
        // both speeds, then the stored list serializer.
        KSerializer[] serializers = InternetIxlaVioAttributesApiDto.childSerializers;
        KSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{StringSerializer.INSTANCE, intSerializer, intSerializer, serializers[3]};
    }
}
