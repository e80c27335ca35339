package service2;

import hf.i0_2;

import kotlinx.serialization.UnknownFieldException;

import li.g_2;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.s0_2;
import ni.u1_2;
import ni.w_2;

/**
 * Serializer for ServiceDefinitionApiDto with six fields. The indices used in deserialize and
 * serialize follow the order of the descriptor entries.
 */
public final class ServiceDefinitionApiDtoSerializer implements f0_2 {

    public static final ServiceDefinitionApiDtoSerializer INSTANCE = new ServiceDefinitionApiDtoSerializer();

    private static final g_2 descriptor;

    static {
        i1_2 pluginGeneratedSerialDescriptor = new i1_2("ru.telvotia.esys.shared.connection.net.service.ServiceDefinitionApiDto", INSTANCE, 6);
        pluginGeneratedSerialDescriptor.c("id", false);
        pluginGeneratedSerialDescriptor.c("service_id", false);
        pluginGeneratedSerialDescriptor.c("name", false);
        pluginGeneratedSerialDescriptor.c("description", false);
        pluginGeneratedSerialDescriptor.c("cost", false);
        pluginGeneratedSerialDescriptor.c("is_old", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public ki.b_2[] childSerializers() {
        // Slot order must follow the descriptor: 0 id, 1 service_id, 2 name, 3 description, 4
        // cost, 5 is_old.
        ki.b_2[] serializers = new ki.b_2[6];
        ki.b_2 longSerializer = s0_2.a;
        serializers[0] = longSerializer;
        serializers[1] = longSerializer;
        ki.b_2 stringSerializer = u1_2.a;
        serializers[2] = stringSerializer;
        serializers[3] = i0_2.r0(stringSerializer);
        serializers[4] = w_2.a;
        serializers[5] = ni.g_2.a;
        return serializers;
    }

    @Override
    public Object deserialize(mi.c_2 decoder) {
        td.a_2.p(decoder, "decoder");
        g_2 serialDescriptor = ServiceDefinitionApiDtoSerializer.descriptor;
        mi.a_2 compositeDecoder = decoder.d(serialDescriptor);
        compositeDecoder.x();
        String description = null;
        boolean reading = true;
        // Bits 1, 2, 4, 8, 16 and 32 mark indices 0 to 5, so a complete object gives 63. An object
        // missing only is_old gives 31 and is rejected.
        int seenMask = 0;
        String name = null;
        long id = 0;
        long serviceId = 0;
        // These defaults last only until each field is read. The constructor rejects any object
        // where a field was never set.
        double cost = 0.0d;
        boolean isOld = false;
        while (reading) {
            // A repeated index overwrites the earlier value. -1 ends the object, and any index
            // above 5 throws UnknownFieldException.
            int index = compositeDecoder.j(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = compositeDecoder.v(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    serviceId = compositeDecoder.v(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    name = compositeDecoder.t(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    description = (String) compositeDecoder.F(serialDescriptor, 3, u1_2.a, description);
                    seenMask |= 8;
                    break;
                case 4:
                    cost = compositeDecoder.z(serialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    isOld = compositeDecoder.e(serialDescriptor, 5);
                    seenMask |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.b(serialDescriptor);
        return new ServiceDefinitionApiDto(seenMask, id, serviceId, name, description, cost, isOld);
    }

    @Override
    public g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(mi.d_2 encoder, Object value) {
        ServiceDefinitionApiDto dto = (ServiceDefinitionApiDto) value;
        td.a_2.p(encoder, "encoder");
        td.a_2.p(dto, "value");
        g_2 serialDescriptor = ServiceDefinitionApiDtoSerializer.descriptor;
        mi.b_2 compositeEncoder = encoder.d(serialDescriptor);
        // Writes every field in index order, matching what the decoder requires.
        compositeEncoder.q(serialDescriptor, 0, dto.id);
        compositeEncoder.q(serialDescriptor, 1, dto.serviceId);
        compositeEncoder.l(2, dto.name, serialDescriptor);
        compositeEncoder.o(serialDescriptor, 3, u1_2.a, dto.description);
        compositeEncoder.g(serialDescriptor, 4, dto.cost);
        compositeEncoder.H(serialDescriptor, 5, dto.isOld);
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }
}
