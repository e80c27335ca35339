package statistics.net.dto;

import kotlinx.serialization.UnknownFieldException;

import ixlavio.IxlaVioInfoApiDto;
import ixlavio.IxlaVioInfoApiDtoSerializer;
import ni.e0_2;
import ni.f0_2;
import ni.g1_2;
import ni.i1_2;

public final class StatResponsePartSerializer implements f0_2 {
    public static final StatResponsePartSerializer INSTANCE = new StatResponsePartSerializer();
    private static final li.g_2 descriptor;

    static {
        // Two names at indexes 0 and 1. The switch, serialize and bits 1 and 2 depend on this
        // order.
        i1_2 generatedDescriptor = new i1_2("ru.telvotia.esys.shared.statatistics.net.dto.StatResponsePart", INSTANCE, 2);
        generatedDescriptor.c("macro_service", false);
        generatedDescriptor.c("discounts_sum", false);
        descriptor = generatedDescriptor;
    }

    public StatResponsePartSerializer() {
        super();
    }

    @Override
    public final ki.b_2[] childSerializers() {
        // Entry order matches the descriptor: macro_service, then discounts_sum.
        return new ki.b_2[]{IxlaVioInfoApiDtoSerializer.INSTANCE, e0_2.a};
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        li.g_2 descriptor = StatResponsePartSerializer.descriptor;
        mi.a_2 composite = decoder.d(descriptor);
        composite.x();
        IxlaVioInfoApiDto ixlaVio = null;
        float discountsSum = 0.0F;
        boolean decoding = true;
        // bit mask of the fields read so far
        int seen = 0;
        while (decoding) {
            int index = composite.j(descriptor);
            switch (index) {
                case -1:
                    // -1 ends decoding. Any index above 1 throws UnknownFieldException.
                    decoding = false;
                    continue;
                case 0:
                    // The earlier value is passed in and replaced by the result, so a repeated key
                    // keeps the last.
                    ixlaVio = (IxlaVioInfoApiDto) composite.k(descriptor, 0, IxlaVioInfoApiDtoSerializer.INSTANCE, ixlaVio);
                    seen |= 1;
                    continue;
                case 1:
                    discountsSum = composite.f(descriptor, 1);
                    seen |= 2;
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.b(descriptor);
        return new StatResponsePart(seen, ixlaVio, discountsSum);
    }

    @Override
    public final li.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object value) {
        StatResponsePart part = (StatResponsePart) value;
        li.g_2 descriptor = StatResponsePartSerializer.descriptor;
        mi.b_2 output = encoder.d(descriptor);
        // Fields are written in index order, 0 then 1.
        output.k(descriptor, 0, IxlaVioInfoApiDtoSerializer.INSTANCE, part.ixlaVio);
        output.z(descriptor, 1, part.discountsSum);
        output.b(descriptor);
    }

    @Override
    public final ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }
}
