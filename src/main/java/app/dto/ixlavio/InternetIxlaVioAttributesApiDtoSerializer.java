package app.dto.ixlavio;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.m0_2;
import ni.u1_2;

/**
 * Serializer for the "internet" attributes. "type" is optional and defaults to "internet".
 * "speed_day", "speed_night" and "network_cards" are all required.
 */
public final class InternetIxlaVioAttributesApiDtoSerializer implements f0_2 {
    public static final InternetIxlaVioAttributesApiDtoSerializer INSTANCE;
    private static final li.g_2 descriptor;

    static {
        InternetIxlaVioAttributesApiDtoSerializer serializer = new InternetIxlaVioAttributesApiDtoSerializer();
        INSTANCE = serializer;
        // The element count of 4 must match the four c calls below, with indices 0 to 3 in call
        // order.
        i1_2 pluginGeneratedSerialDescriptor = new i1_2("internet", serializer, 4);
        pluginGeneratedSerialDescriptor.c("type", true);
        pluginGeneratedSerialDescriptor.c("speed_day", false);
        pluginGeneratedSerialDescriptor.c("speed_night", false);
        pluginGeneratedSerialDescriptor.c("network_cards", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        li.g_2 serialDescriptor = descriptor;
        mi.a_2 compositeDecoder = decoder.d(serialDescriptor);
        // Only index 3 of the DTO's table is used, for the network cards list.
        ki.b_2[] serializers = InternetIxlaVioAttributesApiDto.childSerializers;
        String type = null;
        compositeDecoder.x();
        List list = null;
        // Both speeds start at 0, but 0 is never taken as a value: a missing speed leaves its bit
        // clear, and the constructor rejects it.
        int speedDay = 0;
        int speedNight = 0;
        boolean reading = true;
        int seenFields = 0;
        while (reading) {
            // -1 ends decoding, and any index above 3 throws UnknownFieldException.
            int index = compositeDecoder.j(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new UnknownFieldException(index);
                            }
                            // On a repeated network_cards key, the earlier list is passed back to
                            // the decoder as the previous value.
                            list = (List) compositeDecoder.k(serialDescriptor, 3, serializers[3], list);
                            // The bits are type 1, speed_day 2, speed_night 4 and network_cards 8.
                            // For example, all four present give 15, and all but type give 14.
                            seenFields |= 8;
                        } else {
                            speedNight = compositeDecoder.r(serialDescriptor, 2);
                            seenFields |= 4;
                        }
                    } else {
                        speedDay = compositeDecoder.r(serialDescriptor, 1);
                        seenFields |= 2;
                    }
                } else {
                    type = compositeDecoder.t(serialDescriptor, 0);
                    seenFields |= 1;
                }
            } else {
                reading = false;
            }
        }
        // The structure is closed before the constructor checks the required bits.
        compositeDecoder.b(serialDescriptor);
        return new InternetIxlaVioAttributesApiDto(seenFields, type, speedDay, speedNight, list);
    }

    @Override
    public final li.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object obj) {
        InternetIxlaVioAttributesApiDto value = (InternetIxlaVioAttributesApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        li.g_2 serialDescriptor = descriptor;
        mi.b_2 compositeEncoder = encoder.d(serialDescriptor);
        InternetIxlaVioAttributesApiDtoCompanion companion = InternetIxlaVioAttributesApiDto.Companion;
        boolean encodeDefaults = compositeEncoder.G(serialDescriptor);
        String type = value.type;
        // the type is written only when defaults are encoded or it differs from the default
        if (encodeDefaults || !Intrinsics.areEqual(type, "internet")) {
            compositeEncoder.l(0, type, serialDescriptor);
        }
        // Both speeds and the card list have no default, so they are always written.
        compositeEncoder.r(1, value.speedDay, serialDescriptor);
        compositeEncoder.r(2, value.speedNight, serialDescriptor);
        compositeEncoder.k(serialDescriptor, 3, InternetIxlaVioAttributesApiDto.childSerializers[3], value.networkCards);
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public final ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }

    @Override
    public final ki.b_2[] childSerializers() {
        ki.b_2[] serializers = InternetIxlaVioAttributesApiDto.childSerializers;
        ki.b_2 intSerializer = m0_2.a;
        // The order must match descriptor indices 0 to 3, and index 3 comes from the DTO's table.
        return new ki.b_2[]{u1_2.a, intSerializer, intSerializer, serializers[3]};
    }
}
