package statistics.net.dto;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import ni.e0_2;
import ni.f0_2;
import ni.g1_2;
import ni.i1_2;

public final class StatsResponseApiDtoSerializer implements f0_2 {
    public static final StatsResponseApiDtoSerializer INSTANCE = new StatsResponseApiDtoSerializer();
    private static final li.g_2 descriptor;

    static {
        // Indexes 0 (stat) and 1 (total_sum) follow this registration order, as do bits 1 and 2.
        i1_2 generatedDescriptor = new i1_2("ru.telvotia.esys.shared.statatistics.net.dto.StatsResponseApiDto", INSTANCE, 2);
        generatedDescriptor.c("stat", false);
        generatedDescriptor.c("total_sum", false);
        descriptor = generatedDescriptor;
    }

    public StatsResponseApiDtoSerializer() {
        super();
    }

    @Override
    public final ki.b_2[] childSerializers() {
        // Index 0 reuses the shared $childSerializers entry, so stat is decoded and encoded with
        // the same serializer.
        return new ki.b_2[]{StatsResponseApiDto.$childSerializers[0], e0_2.a};
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        li.g_2 descriptor = StatsResponseApiDtoSerializer.descriptor;
        mi.a_2 composite = decoder.d(descriptor);
        // This array is read once before the loop and indexed by field number.
        ki.b_2[] serializers = StatsResponseApiDto.$childSerializers;
        composite.x();
        List stat = null;
        float totalSum = 0.0F;
        boolean decoding = true;
        // bit mask of the fields read so far
        int seen = 0;
        while (decoding) {
            int index = composite.j(descriptor);
            switch (index) {
                // -1 ends decoding. Indexes other than 0 and 1 throw UnknownFieldException.
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    stat = (List) composite.k(descriptor, 0, serializers[0], stat);
                    seen |= 1;
                    continue;
                case 1:
                    totalSum = composite.f(descriptor, 1);
                    seen |= 2;
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.b(descriptor);
        return new StatsResponseApiDto(seen, stat, totalSum);
    }

    @Override
    public final li.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object value) {
        StatsResponseApiDto dto = (StatsResponseApiDto) value;
        li.g_2 descriptor = StatsResponseApiDtoSerializer.descriptor;
        mi.b_2 output = encoder.d(descriptor);
        // This is the same serializer that deserialize uses for index 0.
        output.k(descriptor, 0, StatsResponseApiDto.$childSerializers[0], dto.stat);
        output.z(descriptor, 1, dto.totalSum);
        output.b(descriptor);
    }

    @Override
    public final ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }
}
