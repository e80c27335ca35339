package statistics.net.dto;

import hf.i0_2;

import kotlinx.serialization.UnknownFieldException;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.s0_2;
import ni.u1_2;

public final class PaymentMethodApiDtoSerializer implements f0_2 {
    public static final PaymentMethodApiDtoSerializer INSTANCE = new PaymentMethodApiDtoSerializer();
    private static final li.g_2 descriptor;

    static {
        // Registration order fixes indexes 0 to 5. The switch below, serialize, childSerializers
        // and the seen bits depend on it.
        i1_2 generatedDescriptor = new i1_2("ru.telvotia.esys.shared.statatistics.net.dto.PaymentMethodApiDto", INSTANCE, 6);
        generatedDescriptor.c("id", false);
        generatedDescriptor.c("method_id", false);
        generatedDescriptor.c("name", false);
        generatedDescriptor.c("type", false);
        generatedDescriptor.c("comment_for_user", false);
        generatedDescriptor.c("icon", false);
        descriptor = generatedDescriptor;
    }

    public PaymentMethodApiDtoSerializer() {
        super();
    }

    @Override
    public final ki.b_2[] childSerializers() {
        // Entries follow descriptor index order. comment_for_user and icon use a different entry
        // from name and type; they are the two fields hashed with a null guard.
        return new ki.b_2[]{s0_2.a, s0_2.a, u1_2.a, u1_2.a, i0_2.r0(u1_2.a), i0_2.r0(u1_2.a)};
    }

    @Override
    public final Object deserialize(mi.c_2 decoder) {
        li.g_2 descriptor = PaymentMethodApiDtoSerializer.descriptor;
        mi.a_2 composite = decoder.d(descriptor);
        composite.x();
        String icon = null;
        // bit mask of the fields read so far
        int seen = 0;
        String name = null;
        String type = null;
        String commentForUser = null;
        // These defaults only stand until the field arrives. A field that never arrives leaves its
        // bit clear, and the constructor rejects the object.
        long id = 0L;
        long methodId = 0L;
        boolean decoding = true;
        while (decoding) {
            int index = composite.j(descriptor);
            switch (index) {
                // -1 ends decoding. Unknown indexes throw UnknownFieldException instead of being
                // skipped.
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    id = composite.v(descriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    methodId = composite.v(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    name = composite.t(descriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    type = composite.t(descriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    // The previous value is passed in and replaced by the result, so a repeated
                    // key keeps the last result.
                    commentForUser = (String) composite.F(descriptor, 4, u1_2.a, commentForUser);
                    seen |= 16;
                    continue;
                case 5:
                    icon = (String) composite.F(descriptor, 5, u1_2.a, icon);
                    seen |= 32;
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.b(descriptor);
        return new PaymentMethodApiDto(seen, id, methodId, name, type, commentForUser, icon);
    }

    @Override
    public final li.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(mi.d_2 encoder, Object value) {
        PaymentMethodApiDto dto = (PaymentMethodApiDto) value;
        li.g_2 descriptor = PaymentMethodApiDtoSerializer.descriptor;
        mi.b_2 output = encoder.d(descriptor);
        // Fields are written in index order 0 to 5.
        output.q(descriptor, 0, dto.id);
        output.q(descriptor, 1, dto.methodId);
        output.l(2, dto.name, descriptor);
        output.l(3, dto.type, descriptor);
        output.o(descriptor, 4, u1_2.a, dto.commentForUser);
        output.o(descriptor, 5, u1_2.a, dto.icon);
        output.b(descriptor);
    }

    @Override
    public final ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }
}
