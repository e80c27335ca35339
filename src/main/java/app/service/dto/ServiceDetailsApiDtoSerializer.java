package app.service.dto;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.s0_2;
import ni.w_2;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for ServiceDetailsApiDto. It has three required elements whose order fixes their
 * indices.
 */
public final class ServiceDetailsApiDtoSerializer implements f0_2 {

    public static final ServiceDetailsApiDtoSerializer INSTANCE = new ServiceDetailsApiDtoSerializer();

    private static final li.g_2 descriptor;

    static {
        i1_2 serialClassDesc;
        (serialClassDesc = new i1_2("ru.telvotia.esys.shared.connection.detail.net.dto.service.ServiceDetailsApiDto", INSTANCE, 3)).c("id", false);
        serialClassDesc.c("cost", false);
        serialClassDesc.c("service_definition", false);

        descriptor = serialClassDesc;
    }

    @Override
    public ki.b_2[] childSerializers() {
        return new ki.b_2[]{s0_2.a, w_2.a, ServiceDefinitionDetailsApiDtoSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(mi.c_2 decoder) {
        td.a_2.p(decoder, "decoder");
        li.g_2 desc = descriptor;
        mi.a_2 composite = decoder.d(desc);
        composite.x();
        int seen = 0;
        long id = 0L;
        double cost = 0.0;
        ServiceDefinitionDetailsApiDto definition = null;
        boolean reading = true;

        while(reading) {
            // -1 ends the object. Indices above 2 throw UnknownFieldException.
            int index = composite.j(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.v(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    cost = composite.z(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    // Decoded with k rather than F, and its child serializer is not wrapped in r0,
                    // so a non-null definition is expected.
                    definition = (ServiceDefinitionDetailsApiDto)composite.k(desc, 2, ServiceDefinitionDetailsApiDtoSerializer.INSTANCE, definition);
                    seen |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.b(desc);
        // The constructor needs seen to contain 1|2|4 = 7.
        return new ServiceDetailsApiDto(seen, id, cost, definition);
    }

    @Override
    public li.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(mi.d_2 encoder, Object value) {
        ServiceDetailsApiDto dto = (ServiceDetailsApiDto)value;
        td.a_2.p(encoder, "encoder");
        td.a_2.p(dto, "value");
        li.g_2 desc = descriptor;
        mi.b_2 output = encoder.d(desc);
        // All three elements are written in index order.
        output.q(desc, 0, dto.id);
        output.g(desc, 1, dto.cost);
        output.k(desc, 2, ServiceDefinitionDetailsApiDtoSerializer.INSTANCE, dto.definition);
        output.b(desc);
    }

    @Override
    public ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }
}
