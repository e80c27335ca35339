package app.dto.ixlavio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.u1_2;

/**
 * kotlinx.serialization serializer for the "h_24_tv" attributes. Element 0 is "type", which is
 * optional and defaults to "h_24_tv". Element 1 is "phone_number", which is required.
 */
public final class H24tvIxlaVioAttributesApiDtoSerializer implements f0_2 {
    public static final H24tvIxlaVioAttributesApiDtoSerializer INSTANCE;
    private static final li.g_2 descriptor;

    static {
        H24tvIxlaVioAttributesApiDtoSerializer serializer = new H24tvIxlaVioAttributesApiDtoSerializer();
        INSTANCE = serializer;
        // The element count of 2 must match the number of c calls below. Indices follow the order
        // of those calls.
        i1_2 pluginGeneratedSerialDescriptor = new i1_2("h_24_tv", serializer, 2);
        pluginGeneratedSerialDescriptor.c("type", true);
        pluginGeneratedSerialDescriptor.c("phone_number", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        li.g_2 serialDescriptor = descriptor;
        mi.a_2 compositeDecoder = decoder.d(serialDescriptor);
        compositeDecoder.x();
        String type = null;
        String phoneNumber = null;
        boolean reading = true;
        int seenFields = 0;
        while (reading) {
            // -1 ends decoding, and any index other than 0 or 1 throws UnknownFieldException.
            int index = compositeDecoder.j(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                type = compositeDecoder.t(serialDescriptor, 0);
                // Bit 0 marks type and bit 1 marks phone_number. The constructor reads these bits
                // to apply the default and to reject a missing phone_number.
                seenFields |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                phoneNumber = compositeDecoder.t(serialDescriptor, 1);
                seenFields |= 2;
            }
        }
        // The structure is ended before the DTO is built, so a missing required field fails only
        // after the input is fully read.
        compositeDecoder.b(serialDescriptor);
        return new H24tvIxlaVioAttributesApiDto(seenFields, type, phoneNumber);
    }

    @Override
    public final li.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object obj) {
        H24tvIxlaVioAttributesApiDto value = (H24tvIxlaVioAttributesApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        li.g_2 serialDescriptor = descriptor;
        mi.b_2 compositeEncoder = encoder.d(serialDescriptor);
        H24tvIxlaVioAttributesApiDtoCompanion companion = H24tvIxlaVioAttributesApiDto.Companion;
        boolean encodeDefaults = compositeEncoder.G(serialDescriptor);
        String type = value.type;
        // the type is written only when defaults are encoded or it differs from the default
        if (encodeDefaults || !Intrinsics.areEqual(type, "h_24_tv")) {
            compositeEncoder.l(0, type, serialDescriptor);
        }
        // phone_number has no default, so it is always written.
        compositeEncoder.l(1, value.phoneNumber, serialDescriptor);
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public final ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }

    @Override
    public final ki.b_2[] childSerializers() {
        // The order must match the descriptor indices 0 and 1.
        ki.b_2 stringSerializer = u1_2.a;
        return new ki.b_2[]{stringSerializer, stringSerializer};
    }
}
