/*
 * Converts ServiceDefinitionDetailsApiDto to and from kotlinx.serialization formats through a
 * nine-element descriptor with snake_case keys. Decoding accepts keys in any order, sets one bit
 * per key in a mask and leaves the DTO constructor to reject missing required keys. Encoding
 * writes the elements in index order and may omit extension when it is null. Nullable elements go
 * through nullable wrappers, and params is delegated to its own serializer.
 */
package app.service.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import zaltarex.dto.ZaltarexParamsApiDto;
import zaltarex.dto.ZaltarexParamsApiDtoSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class ServiceDefinitionDetailsApiDtoSerializer implements GeneratedSerializer {

    /**
     * Has to be initialized before the static block, because the descriptor is handed INSTANCE and
     * would otherwise get null.
     */
    public static final ServiceDefinitionDetailsApiDtoSerializer INSTANCE = new ServiceDefinitionDetailsApiDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Indices come from the addElement order, 0 for id through 8 for params, and every switch
        // case, encode call and childSerializers slot relies on them. Only extension (index 7) is
        // optional; description and params are required keys whose values may still be null.
        PluginGeneratedSerialDescriptor serialClassDesc;

        (serialClassDesc = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.service.ServiceDefinitionDetailsApiDto", INSTANCE, 9)).addElement("id", false);
        serialClassDesc.addElement("service_id", false);
        serialClassDesc.addElement("name", false);
        serialClassDesc.addElement("description", false);
        serialClassDesc.addElement("cost", false);
        serialClassDesc.addElement("is_old", false);
        serialClassDesc.addElement("service_type", false);
        serialClassDesc.addElement("extension", true);
        serialClassDesc.addElement("params", false);

        descriptor = serialClassDesc;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The list follows element index; description, extension and params are wrapped with
        // getNullable, so a null value is valid on the wire.
        return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), DoubleSerializer.INSTANCE, BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(ServiceExtensionApiDtoSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ZaltarexParamsApiDtoSerializer.instance)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        composite.decodeSequentially();
        // seen collects 1 << index for each key read; a payload with every key ends at 511, and
        // one without extension ends at 383.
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
            // -1 means the structure is finished; any index above 8 is an unknown key and throws
            // UnknownFieldException.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.decodeLongElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    serviceId = composite.decodeLongElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    // name goes through the non-null string decoder, while description below goes
                    // through the nullable path and may be null.
                    name = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    description = (String)composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, description);
                    seen |= 8;
                    break;
                case 4:
                    cost = composite.decodeDoubleElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    isOld = composite.decodeBooleanElement(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    serviceType = composite.decodeLongElement(desc, 6);
                    seen |= 64;
                    break;
                case 7:
                    // Previous values are passed to the nullable decoders, so a repeated key is
                    // read against what was decoded before.
                    extension = (ServiceExtensionApiDto)composite.decodeNullableSerializableElement(desc, 7, ServiceExtensionApiDtoSerializer.INSTANCE, extension);
                    seen |= 128;
                    break;
                case 8:
                    params = (ZaltarexParamsApiDto)composite.decodeNullableSerializableElement(desc, 8, ZaltarexParamsApiDtoSerializer.instance, params);
                    seen |= 256;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(desc);
        // Arguments follow the constructor's order, which takes cost before seen; the constructor
        // then checks seen against the required-key mask.
        return new ServiceDefinitionDetailsApiDto(cost, seen, id, serviceId, serviceType, name, description, extension, params, isOld);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ServiceDefinitionDetailsApiDto dto = (ServiceDefinitionDetailsApiDto)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeLongElement(desc, 0, dto.id);
        output.encodeLongElement(desc, 1, dto.serviceId);
        output.encodeStringElement(desc, 2, dto.name);
        output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, dto.description);
        output.encodeDoubleElement(desc, 4, dto.cost);
        output.encodeBooleanElement(desc, 5, dto.isOld);
        output.encodeLongElement(desc, 6, dto.serviceType);
        boolean encodeExtension;
        // extension is skipped only when the format does not ask for default values and extension
        // is null, its default. For example, a null extension with defaults off writes no
        // extension key, and decoding then restores null.
        if (!output.shouldEncodeElementDefault(desc, 7) && dto.extension == null) {
            encodeExtension = false;
        } else {
            encodeExtension = true;
        }

        if (encodeExtension) {
            output.encodeNullableSerializableElement(desc, 7, ServiceExtensionApiDtoSerializer.INSTANCE, dto.extension);
        }

        // params is always written, even when null, because its key is required on decode.
        output.encodeNullableSerializableElement(desc, 8, ZaltarexParamsApiDtoSerializer.instance, dto.params);
        output.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
