package statistics.net.dto;

import hf.i0_2;

import kotlinx.serialization.UnknownFieldException;

import ni.e0_2;
import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.s0_2;
import ni.u1_2;

public final class PaymentApiDtoSerializer implements f0_2 {
    public static final PaymentApiDtoSerializer INSTANCE = new PaymentApiDtoSerializer();
    private static final li.g_2 descriptor;

    static {
        // Names are registered in index order 0 to 5. The switch in deserialize, serialize,
        // childSerializers and the seen bits all rely on this order.
        i1_2 generatedDescriptor = new i1_2("ru.telvotia.esys.shared.statatistics.net.dto.PaymentApiDto", INSTANCE, 6);
        generatedDescriptor.c("id", false);
        generatedDescriptor.c("account_id", false);
        generatedDescriptor.c("sum", false);
        generatedDescriptor.c("payment_date", false);
        generatedDescriptor.c("payment_method", false);
        generatedDescriptor.c("url", false);
        descriptor = generatedDescriptor;
    }

    public PaymentApiDtoSerializer() {
        super();
    }

    @Override
    public final ki.b_2[] childSerializers() {
        // One entry per index, in the same order as the names registered above.
        return new ki.b_2[]{s0_2.a, s0_2.a, e0_2.a, s0_2.a, PaymentMethodApiDtoSerializer.INSTANCE, i0_2.r0(u1_2.a)};
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        li.g_2 descriptor = PaymentApiDtoSerializer.descriptor;
        mi.a_2 composite = decoder.d(descriptor);
        composite.x();
        PaymentMethodApiDto paymentMethod = null;
        // bit mask of the fields read so far
        int seen = 0;
        // These starting values never reach a built object. A field that never arrives leaves its
        // bit clear, and the constructor rejects the result.
        long id = 0L;
        long accountId = 0L;
        long paymentDate = 0L;
        float sum = 0.0F;
        boolean decoding = true;
        String url = null;
        while (decoding) {
            int index = composite.j(descriptor);
            switch (index) {
                // -1 ends the loop. Any index other than -1 to 5 aborts decoding with
                // UnknownFieldException instead of being skipped.
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    id = composite.v(descriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    accountId = composite.v(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    sum = composite.f(descriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    paymentDate = composite.v(descriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    paymentMethod = (PaymentMethodApiDto) composite.k(descriptor, 4, PaymentMethodApiDtoSerializer.INSTANCE, paymentMethod);
                    seen |= 16;
                    continue;
                case 5:
                    // The url value may be null, but its key must still be read, because bit 32 is
                    // required.
                    url = (String) composite.F(descriptor, 5, u1_2.a, url);
                    seen |= 32;
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.b(descriptor);
        return new PaymentApiDto(seen, id, accountId, sum, paymentDate, paymentMethod, url);
    }

    @Override
    public final li.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object value) {
        PaymentApiDto dto = (PaymentApiDto) value;
        li.g_2 descriptor = PaymentApiDtoSerializer.descriptor;
        mi.b_2 output = encoder.d(descriptor);
        // Fields are written in index order 0 to 5, matching the descriptor.
        output.q(descriptor, 0, dto.id);
        output.q(descriptor, 1, dto.accountId);
        output.z(descriptor, 2, dto.sum);
        output.q(descriptor, 3, dto.paymentDate);
        output.k(descriptor, 4, PaymentMethodApiDtoSerializer.INSTANCE, dto.paymentMethod);
        output.o(descriptor, 5, u1_2.a, dto.url);
        output.b(descriptor);
    }

    @Override
    public final ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }
}
