package service2;

import hf.i0_2;

import kotlinx.serialization.UnknownFieldException;

import li.g_2;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.s0_2;
import ni.w_2;

/**
 * Serializer for ServiceApiDto with three fields in the order id, cost, service_definition.
 * Indices 0 to 2 used here must match the descriptor and the bits checked by the constructor.
 */
public final class ServiceApiDtoSerializer implements f0_2 {

    public static final ServiceApiDtoSerializer INSTANCE = new ServiceApiDtoSerializer();

    private static final g_2 descriptor;

    static {
        // The order of these calls fixes each field's index. Reordering them changes which bit
        // marks which field.
        i1_2 pluginGeneratedSerialDescriptor = new i1_2("ru.telvotia.esys.shared.connection.net.service.ServiceApiDto", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.c("id", false);
        pluginGeneratedSerialDescriptor.c("cost", false);
        pluginGeneratedSerialDescriptor.c("service_definition", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public ki.b_2[] childSerializers() {
        return new ki.b_2[]{s0_2.a, i0_2.r0(w_2.a), ServiceDefinitionApiDtoSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(mi.c_2 decoder) {
        long nextId;
        Double nextCost;
        ServiceDefinitionApiDto nextDefinition;
        td.a_2.p(decoder, "decoder");
        g_2 serialDescriptor = ServiceApiDtoSerializer.descriptor;
        mi.a_2 compositeDecoder = decoder.d(serialDescriptor);
        compositeDecoder.x();
        // Bit 1 marks id, bit 2 cost and bit 4 service_definition. A complete object gives 7.
        int seenMask = 0;
        Double cost = null;
        ServiceDefinitionApiDto serviceDefinition = null;
        long id = 0;
        boolean reading = true;
        while (reading) {
            // Fields may arrive in any order, and a repeated index overwrites the earlier value.
            // -1 ends the object, and any other index above 2 throws UnknownFieldException.
            int index = compositeDecoder.j(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    nextCost = cost;
                    nextDefinition = (ServiceDefinitionApiDto) compositeDecoder.k(serialDescriptor, 2, ServiceDefinitionApiDtoSerializer.INSTANCE, serviceDefinition);
                    seenMask |= 4;
                    nextId = id;
                } else {
                    nextId = id;
                    nextCost = (Double) compositeDecoder.F(serialDescriptor, 1, w_2.a, cost);
                    seenMask |= 2;
                    nextDefinition = serviceDefinition;
                }
                serviceDefinition = nextDefinition;
                id = nextId;
                cost = nextCost;
            } else {
                id = compositeDecoder.v(serialDescriptor, 0);
                seenMask |= 1;
            }
        }
        compositeDecoder.b(serialDescriptor);
        return new ServiceApiDto(seenMask, id, cost, serviceDefinition);
    }

    @Override
    public g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(mi.d_2 encoder, Object value) {
        ServiceApiDto dto = (ServiceApiDto) value;
        td.a_2.p(encoder, "encoder");
        td.a_2.p(dto, "value");
        g_2 serialDescriptor = ServiceApiDtoSerializer.descriptor;
        mi.b_2 compositeEncoder = encoder.d(serialDescriptor);
        // Writes the fields in index order, matching what deserialize expects.
        compositeEncoder.q(serialDescriptor, 0, dto.id);
        compositeEncoder.o(serialDescriptor, 1, w_2.a, dto.cost);
        compositeEncoder.k(serialDescriptor, 2, ServiceDefinitionApiDtoSerializer.INSTANCE, dto.serviceDefinition);
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }
}
