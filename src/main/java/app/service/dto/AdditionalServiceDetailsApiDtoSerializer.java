package app.service.dto;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.s0_2;
import ni.w_2;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for AdditionalServiceDetailsApiDto, shared through INSTANCE.
 */
public final class AdditionalServiceDetailsApiDtoSerializer implements f0_2 {

    public static final AdditionalServiceDetailsApiDtoSerializer INSTANCE = new AdditionalServiceDetailsApiDtoSerializer();

    private static final li.g_2 descriptor;

    static {
        // Element names are the wire keys. Their order fixes the index used in decode, encode and
        // childSerializers. All four are flagged false, matching the full mask 15 in the
        // constructor.
        i1_2 serialClassDesc;
        (serialClassDesc = new i1_2("ru.telvotia.esys.shared.connection.detail.net.dto.service.AdditionalServiceDetailsApiDto", INSTANCE, 4)).c("id", false);
        serialClassDesc.c("cost", false);
        serialClassDesc.c("is_connected", false);
        serialClassDesc.c("service_definition", false);
        descriptor = serialClassDesc;
    }

    @Override
    public ki.b_2[] childSerializers() {
        // Slot i must hold the serializer for element i.
        ki.b_2[] serializers = new ki.b_2[4];
        serializers[0] = s0_2.a;
        serializers[1] = w_2.a;
        serializers[2] = ni.g_2.a;
        serializers[3] = ServiceDefinitionDetailsApiDtoSerializer.INSTANCE;
        return serializers;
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
        boolean isConnected = false;
        ServiceDefinitionDetailsApiDto definition = null;
        boolean reading = true;

        while(reading) {
            // Returns -1 when the object ends. Any index above 3 throws UnknownFieldException.
            int index = composite.j(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.v(desc, 0);
                    // Bit i set means element i was read. For example, reading only id and cost
                    // gives 1|2 = 3.
                    seen |= 1;
                    break;
                case 1:
                    cost = composite.z(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    isConnected = composite.e(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    definition = (ServiceDefinitionDetailsApiDto)composite.k(desc, 3, ServiceDefinitionDetailsApiDtoSerializer.INSTANCE, definition);
                    seen |= 8;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.b(desc);
        // The constructor rejects the result unless seen contains 1|2|4|8 = 15.
        return new AdditionalServiceDetailsApiDto(seen, id, cost, isConnected, definition);
    }

    @Override
    public li.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(mi.d_2 encoder, Object value) {
        AdditionalServiceDetailsApiDto dto = (AdditionalServiceDetailsApiDto)value;
        td.a_2.p(encoder, "encoder");
        td.a_2.p(dto, "value");
        li.g_2 desc = descriptor;
        mi.b_2 output = encoder.d(desc);
        // Every element is written unconditionally, in index order.
        output.q(desc, 0, dto.id);
        output.g(desc, 1, dto.cost);
        output.H(desc, 2, dto.isConnected);
        output.k(desc, 3, ServiceDefinitionDetailsApiDtoSerializer.INSTANCE, dto.definition);
        output.b(desc);
    }

    @Override
    public ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }
}
