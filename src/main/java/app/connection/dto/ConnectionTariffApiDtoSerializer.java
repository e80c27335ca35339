/*
 * Reads and writes ConnectionTariffApiDto as a two-element structure keyed tariff_info and
 * tariff_macro_services. The descriptor built in the static block fixes indices 0 and 1, which
 * childSerializers, deserialize and serialize share. Decoding collects elements in any order into
 * a seen-fields mask and leaves the required-element check to the DTO constructor. Encoding writes
 * both elements every time, in index order.
 */
package app.connection.dto;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ConnectionTariffApiDtoSerializer implements GeneratedSerializer {
    public static final ConnectionTariffApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ConnectionTariffApiDtoSerializer connectionTariffApiDto$$serializer = new ConnectionTariffApiDtoSerializer();
        INSTANCE = connectionTariffApiDto$$serializer;
        // 2 must equal the number of addElement calls, and both elements are marked required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.net.ConnectionTariffApiDto", connectionTariffApiDto$$serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("tariff_info", false);
        pluginGeneratedSerialDescriptor.addElement("tariff_macro_services", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // serialinternal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr;
        kSerializerArr = ConnectionTariffApiDto.serializers;
        // Index 1 reuses the list serializer stored in ConnectionTariffApiDto.serializers, so all
        // three operations agree on it.
        KSerializer[] kSerializerArr2 = {TariffInfoApiDtoSerializer.INSTANCE, kSerializerArr[1]};
        return kSerializerArr2;
    }

    @Override // serialapi.KSerializer
    public final Object deserialize(Decoder decoder) {
        ConnectionTariffApiDto connectionTariffApiDto;
        KSerializer[] kSerializerArr;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        kSerializerArr = ConnectionTariffApiDto.serializers;
        // The return value is ignored, so the index loop handles every format.
        beginStructure.decodeSequentially();
        TariffInfoApiDto tariffInfoApi = null;
        // The list is held as Object until construction, where it is cast to List.
        Object obj = null;
        boolean decoding = true;
        int seenFields = 0;
        while (decoding) {
            // -1 ends the loop. Each case sets bit 1 << index, so reading both elements yields
            // seenFields 3.
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    tariffInfoApi = (TariffInfoApiDto) beginStructure.decodeSerializableElement(serialDescriptor, 0, TariffInfoApiDtoSerializer.INSTANCE, tariffInfoApi);
                    seenFields |= 1;
                    continue;
                case 1:
                    obj = beginStructure.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], obj);
                    seenFields |= 2;
                    continue;
                default:
                    // Any index other than -1, 0 or 1 raises UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Missing elements are reported by this constructor call, not by the loop.
        connectionTariffApiDto = new ConnectionTariffApiDto(seenFields, tariffInfoApi, (List) obj);
        return connectionTariffApiDto;
    }

    @Override // serialapi.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // serialapi.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        ConnectionTariffApiDto connectionTariffApiDto = (ConnectionTariffApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(connectionTariffApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Neither element is optional, so both are written with no default check.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, TariffInfoApiDtoSerializer.INSTANCE, connectionTariffApiDto.info);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, ConnectionTariffApiDto.serializers[1], connectionTariffApiDto.macroServices);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // serialinternal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
