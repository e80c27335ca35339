package app.service.dto;

import hf.i0_2;
import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.s0_2;
import ni.u1_2;
import ni.w_2;
import zaltarex.dto.ZaltarexParamsApiDto;
import zaltarex.dto.ZaltarexParamsApiDtoSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class ServiceDefinitionDetailsApiDtoSerializer implements f0_2 {

    public static final ServiceDefinitionDetailsApiDtoSerializer INSTANCE = new ServiceDefinitionDetailsApiDtoSerializer();

    private static final li.g_2 descriptor;

    static {
        // Nine elements. Only extension is flagged true, and it is the one bit (128) left out of
        // the constructor's mask 383.
        i1_2 serialClassDesc;

        (serialClassDesc = new i1_2("ru.telvotia.esys.shared.connection.detail.net.dto.service.ServiceDefinitionDetailsApiDto", INSTANCE, 9)).c("id", false);
        serialClassDesc.c("service_id", false);
        serialClassDesc.c("name", false);
        serialClassDesc.c("description", false);
        serialClassDesc.c("cost", false);
        serialClassDesc.c("is_old", false);
        serialClassDesc.c("service_type", false);
        serialClassDesc.c("extension", true);
        serialClassDesc.c("params", false);

        descriptor = serialClassDesc;
    }

    @Override
    public ki.b_2[] childSerializers() {
        // Slot order follows the element indices. description, extension and params are wrapped in
        // r0 and are decoded with F, so they may be null.
        return new ki.b_2[]{s0_2.a, s0_2.a, u1_2.a, i0_2.r0(u1_2.a), w_2.a, ni.g_2.a, s0_2.a, i0_2.r0(ServiceExtensionApiDtoSerializer.INSTANCE), i0_2.r0(ZaltarexParamsApiDtoSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(mi.c_2 decoder) {
        td.a_2.p(decoder, "decoder");
        li.g_2 desc = descriptor;
        mi.a_2 composite = decoder.d(desc);
        composite.x();
        // Bit i of seen marks element i. For example, params at index 8 sets 256.
        int seen = 0;
        long id = 0L;
        long serviceId = 0L;
        String name = null;
        String description = null;
        long serviceType = 0L;
        double cost = 0.0;
        boolean isOld = false;
        ServiceExtensionApiDto extension = null;
        ZaltarexParamsApiDto params = null;
        boolean reading = true;

        while(reading) {
            int index = composite.j(desc);
            switch (index) {
                // -1 ends the object. Any index above 8 throws UnknownFieldException.
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.v(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    serviceId = composite.v(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    name = composite.t(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    // A present but null description still sets bit 8 and passes the required
                    // check.
                    description = (String)composite.F(desc, 3, u1_2.a, description);
                    seen |= 8;
                    break;
                case 4:
                    cost = composite.z(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    isOld = composite.e(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    serviceType = composite.v(desc, 6);
                    seen |= 64;
                    break;
                case 7:
                    extension = (ServiceExtensionApiDto)composite.F(desc, 7, ServiceExtensionApiDtoSerializer.INSTANCE, extension);
                    seen |= 128;
                    break;
                case 8:
                    params = (ZaltarexParamsApiDto)composite.F(desc, 8, ZaltarexParamsApiDtoSerializer.INSTANCE, params);
                    seen |= 256;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.b(desc);
        // Argument order differs from element order: cost comes first and isOld last. Keep it
        // aligned with the constructor signature.
        return new ServiceDefinitionDetailsApiDto(cost, seen, id, serviceId, serviceType, name, description, extension, params, isOld);
    }

    @Override
    public li.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(mi.d_2 encoder, Object value) {
        ServiceDefinitionDetailsApiDto dto = (ServiceDefinitionDetailsApiDto)value;
        td.a_2.p(encoder, "encoder");
        td.a_2.p(dto, "value");
        li.g_2 desc = descriptor;
        mi.b_2 output = encoder.d(desc);
        output.q(desc, 0, dto.id);
        output.q(desc, 1, dto.serviceId);
        output.l(2, dto.name, desc);
        output.o(desc, 3, u1_2.a, dto.description);
        output.g(desc, 4, dto.cost);
        output.H(desc, 5, dto.isOld);
        output.q(desc, 6, dto.serviceType);
        boolean encodeExtension;
        // extension is skipped only when G(desc) is false and it is null. On decode, bit 128 then
        // stays clear and the field stays null.
        if (!output.G(desc) && dto.extension == null) {
            encodeExtension = false;
        } else {
            encodeExtension = true;
        }

        if (encodeExtension) {
            output.o(desc, 7, ServiceExtensionApiDtoSerializer.INSTANCE, dto.extension);
        }

        // params is always written, even when null, because its element is required.
        output.o(desc, 8, ZaltarexParamsApiDtoSerializer.INSTANCE, dto.params);
        output.b(desc);
    }

    @Override
    public ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }
}
