package app.dto.ixlavio;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.u1_2;

/**
 * Serializer for the "catv" attributes. "type" is optional and defaults to "catv", and "tv_cards"
 * is a required list.
 */
public final class KtvIxlaVioAttributesApiDtoSerializer implements f0_2 {
    public static final KtvIxlaVioAttributesApiDtoSerializer INSTANCE;
    private static final li.g_2 descriptor;

    static {
        KtvIxlaVioAttributesApiDtoSerializer serializer = new KtvIxlaVioAttributesApiDtoSerializer();
        INSTANCE = serializer;
        // The element count of 2 must match the number of c calls below, with indices in call
        // order.
        i1_2 pluginGeneratedSerialDescriptor = new i1_2("catv", serializer, 2);
        pluginGeneratedSerialDescriptor.c("type", true);
        pluginGeneratedSerialDescriptor.c("tv_cards", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        li.g_2 serialDescriptor = descriptor;
        mi.a_2 compositeDecoder = decoder.d(serialDescriptor);
        // The DTO's table supplies the list serializer at index 1.
        ki.b_2[] serializers = KtvIxlaVioAttributesApiDto.childSerializers;
        compositeDecoder.x();
        String type = null;
        List list = null;
        boolean reading = true;
        int seenFields = 0;
        while (reading) {
            // -1 ends decoding, and any index other than 0 or 1 throws UnknownFieldException.
            int index = compositeDecoder.j(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                type = compositeDecoder.t(serialDescriptor, 0);
                seenFields |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // On a repeated tv_cards key, the earlier list is passed back to the decoder as
                // the previous value.
                list = (List) compositeDecoder.k(serialDescriptor, 1, serializers[1], list);
                seenFields |= 2;
            }
        }
        // The structure is closed before the constructor checks that bit 1 was seen.
        compositeDecoder.b(serialDescriptor);
        return new KtvIxlaVioAttributesApiDto(seenFields, type, list);
    }

    @Override
    public final li.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object obj) {
        KtvIxlaVioAttributesApiDto value = (KtvIxlaVioAttributesApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        li.g_2 serialDescriptor = descriptor;
        mi.b_2 compositeEncoder = encoder.d(serialDescriptor);
        KtvIxlaVioAttributesApiDtoCompanion companion = KtvIxlaVioAttributesApiDto.Companion;
        boolean encodeDefaults = compositeEncoder.G(serialDescriptor);
        String type = value.type;
        // the type is written only when defaults are encoded or it differs from the default
        if (encodeDefaults || !Intrinsics.areEqual(type, "catv")) {
            compositeEncoder.l(0, type, serialDescriptor);
        }
        // tv_cards has no default, so it is always written with the same serializer used for
        // decoding.
        compositeEncoder.k(serialDescriptor, 1, KtvIxlaVioAttributesApiDto.childSerializers[1], value.tvCards);
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public final ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }

    @Override
    public final ki.b_2[] childSerializers() {
        ki.b_2[] serializers = KtvIxlaVioAttributesApiDto.childSerializers;
        // The order must match the descriptor: type first, then tv_cards from the DTO's table.
        return new ki.b_2[]{u1_2.a, serializers[1]};
    }
}
