package statistics.net.dto;

import kotlinx.serialization.UnknownFieldException;

import api.dto.PaginationApiRequest;
import api.dto.PaginationApiRequestSerializer;
import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.u1_2;

public final class PaymentRequestApiDtoSerializer implements f0_2 {
    public static final PaymentRequestApiDtoSerializer INSTANCE = new PaymentRequestApiDtoSerializer();
    private static final li.g_2 descriptor;

    static {
        // Three names at indexes 0 to 2. The switch, serialize and the bit values 1, 2 and 4
        // follow this order.
        i1_2 generatedDescriptor = new i1_2("ru.telvotia.esys.shared.statatistics.net.dto.PaymentRequestApiDto", INSTANCE, 3);
        generatedDescriptor.c("pagination", false);
        generatedDescriptor.c("start_from", false);
        generatedDescriptor.c("end_to", false);
        descriptor = generatedDescriptor;
    }

    public PaymentRequestApiDtoSerializer() {
        super();
    }

    @Override
    public final ki.b_2[] childSerializers() {
        // Same order as the descriptor: pagination, then start_from, then end_to.
        return new ki.b_2[]{PaginationApiRequestSerializer.INSTANCE, u1_2.a, u1_2.a};
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        li.g_2 descriptor = PaymentRequestApiDtoSerializer.descriptor;
        mi.a_2 composite = decoder.d(descriptor);
        composite.x();
        PaginationApiRequest pagination = null;
        boolean decoding = true;
        // bit mask of the fields read so far
        int seen = 0;
        String startFrom = null;
        String endTo = null;
        while (decoding) {
            int index = composite.j(descriptor);
            switch (index) {
                // -1 stops the loop. Any index outside 0 to 2 throws UnknownFieldException.
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    pagination = (PaginationApiRequest) composite.k(descriptor, 0, PaginationApiRequestSerializer.INSTANCE, pagination);
                    seen |= 1;
                    continue;
                case 1:
                    // start_from and end_to are plain strings, and both must be present to set
                    // bits 2 and 4.
                    startFrom = composite.t(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    endTo = composite.t(descriptor, 2);
                    seen |= 4;
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.b(descriptor);
        return new PaymentRequestApiDto(seen, pagination, startFrom, endTo);
    }

    @Override
    public final li.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object value) {
        PaymentRequestApiDto dto = (PaymentRequestApiDto) value;
        li.g_2 descriptor = PaymentRequestApiDtoSerializer.descriptor;
        mi.b_2 output = encoder.d(descriptor);
        // Fields are written in index order 0, 1, 2.
        output.k(descriptor, 0, PaginationApiRequestSerializer.INSTANCE, dto.pagination);
        output.l(1, dto.startFrom, descriptor);
        output.l(2, dto.endTo, descriptor);
        output.b(descriptor);
    }

    @Override
    public final ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }
}
