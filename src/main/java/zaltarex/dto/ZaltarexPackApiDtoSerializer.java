/*
 * Maps ZaltarexPackApiDto to and from a nine-element structure. The static descriptor fixes the
 * index order id, service_id, name, service_type, cost, is_old, description, params, extension;
 * childSerializers, serialize and the decode switch all follow it. Only extension is optional:
 * serialize may skip it, and deserialize sets mask bit 8 only when it is read, which tells the
 * DTO's constructor whether to keep it. params goes through ZaltarexParamsApiDtoSerializer and
 * extension through ServiceExtensionApiDtoSerializer.
 */
package zaltarex.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import app.service.dto.ServiceExtensionApiDto;
import app.service.dto.ServiceExtensionApiDtoSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ZaltarexPackApiDtoSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * This is assigned before the static block runs, so the descriptor receives a non-null
     * instance.
     */
    public static final ZaltarexPackApiDtoSerializer instance = new ZaltarexPackApiDtoSerializer();

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer longSerializer = LongSerializer.INSTANCE;
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // Nine serializers in descriptor index order. description and extension are wrapped as
        // nullable; params uses ZaltarexParamsApiDtoSerializer directly.
        return new KSerializer[]{longSerializer, longSerializer, stringSerializer, longSerializer, DoubleSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), ZaltarexParamsApiDtoSerializer.instance, BuiltinSerializersKt.getNullable(ServiceExtensionApiDtoSerializer.INSTANCE)};
    }

    static {
        // The count 9 must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.service.attributes.zaltarex.ZaltarexPackApiDto", instance, 9);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("service_id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("service_type", false);
        pluginGeneratedSerialDescriptor.addElement("cost", false);
        pluginGeneratedSerialDescriptor.addElement("is_old", false);
        // description is a required key whose value may still be null.
        pluginGeneratedSerialDescriptor.addElement("description", false);
        pluginGeneratedSerialDescriptor.addElement("params", false);
        // true makes extension the only optional element; when it is absent, the constructor sets
        // it to null.
        pluginGeneratedSerialDescriptor.addElement("extension", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ZaltarexPackApiDto zaltarexPackApiDto = (ZaltarexPackApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(zaltarexPackApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // The primitive elements are written with their typed calls under the fixed indices 0 to
        // 5.
        compositeEncoderBeginStructure.encodeLongElement(serialDescriptor, 0, zaltarexPackApiDto.id);
        compositeEncoderBeginStructure.encodeLongElement(serialDescriptor, 1, zaltarexPackApiDto.serviceId);
        // writes the string element at index 2
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 2, zaltarexPackApiDto.name);
        compositeEncoderBeginStructure.encodeLongElement(serialDescriptor, 3, zaltarexPackApiDto.serviceType);
        // cost is written as a double and is_old as a boolean, matching DoubleSerializer and
        // BooleanSerializer in childSerializers.
        compositeEncoderBeginStructure.encodeDoubleElement(serialDescriptor, 4, zaltarexPackApiDto.cost);
        compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 5, zaltarexPackApiDto.isOld);
        compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, zaltarexPackApiDto.description);
        // params is written as a nested structure through its own serializer. Unlike description
        // and extension, it has no nullable wrapper.
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 7, ZaltarexParamsApiDtoSerializer.instance, zaltarexPackApiDto.zaltarexParams);
        // the optional extension is written when defaults are encoded or when it is set
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || zaltarexPackApiDto.extension != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 8, ServiceExtensionApiDtoSerializer.INSTANCE, zaltarexPackApiDto.extension);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // The result is discarded, so reading always goes through the index switch below.
        compositeDecoderBeginStructure.decodeSequentially();
        // These starting values are placeholders; only the mask records which elements arrived.
        String description = null;
        int seen = 0;
        boolean isOld = false;
        String name = null;
        long id = 0;
        long serviceId = 0;
        long serviceType = 0;
        double cost = 0.0d;
        boolean decoding = true;
        ServiceExtensionApiDto extension = null;
        ZaltarexParamsApiDto zaltarexParams = null;
        while (decoding) {
            // -1 ends the loop. Every other index matches one descriptor element and sets its own
            // power-of-two bit, from 1 for id up to 256 for extension.
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    // continue goes back to the loop test, so decoding stops only after the -1
                    // case has cleared the flag.
                    continue;
                case 0:
                    id = compositeDecoderBeginStructure.decodeLongElement(serialDescriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    serviceId = compositeDecoderBeginStructure.decodeLongElement(serialDescriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    name = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    serviceType = compositeDecoderBeginStructure.decodeLongElement(serialDescriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    cost = compositeDecoderBeginStructure.decodeDoubleElement(serialDescriptor, 4);
                    seen |= 16;
                    continue;
                case 5:
                    isOld = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 5);
                    seen |= 32;
                    continue;
                case 6:
                    description = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, description);
                    seen |= 64;
                    continue;
                case 7:
                    // The params value decoded so far (null the first time) is passed as the
                    // previous value.
                    zaltarexParams = (ZaltarexParamsApiDto) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 7, ZaltarexParamsApiDtoSerializer.instance, zaltarexParams);
                    seen |= 128;
                    continue;
                case 8:
                    extension = (ServiceExtensionApiDto) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 8, ServiceExtensionApiDtoSerializer.INSTANCE, extension);
                    // The constructor reads this bit to decide whether to keep extension.
                    seen |= 256;
                    continue;
                default:
                    // Any index above 8 stops decoding.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Example: if all nine elements are read, seen = 511 and extension is kept. Without
        // extension, seen = 255, which still passes the check against 255 and gives a null
        // extension.
        return new ZaltarexPackApiDto(cost, seen, id, serviceId, serviceType, name, description, extension, zaltarexParams, isOld);
    }
}
