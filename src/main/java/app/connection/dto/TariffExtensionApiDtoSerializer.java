/*
 * Reads and writes TariffExtensionApiDto as a four-element structure whose wire keys match the
 * field names, except tariff_id for tariffId. The static block fixes element indices 0 to 3,
 * shared by childSerializers, deserialize and serialize. Decoding accepts elements in any order,
 * records each as a bit of seenFields and lets the DTO constructor reject any that are missing.
 * Encoding writes all four every time, since none is optional.
 */
package app.connection.dto;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class TariffExtensionApiDtoSerializer implements GeneratedSerializer {
    public static final TariffExtensionApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TariffExtensionApiDtoSerializer tariffExtensionApiDto$$serializer = new TariffExtensionApiDtoSerializer();
        INSTANCE = tariffExtensionApiDto$$serializer;
        // 4 matches the four addElement calls below, and each element is flagged required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.net.TariffExtensionApiDto", tariffExtensionApiDto$$serializer, 4);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("tariff_id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("description", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // serialinternal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Two longs, then two strings, in index order 0 to 3; no nested or list serializers are
        // involved.
        KSerializer[] kSerializerArr = {longSerializer, longSerializer, stringSerializer, stringSerializer};
        return kSerializerArr;
    }

    @Override // serialapi.KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // The return value is ignored, so the index loop below always runs.
        beginStructure.decodeSequentially();
        boolean decoding = true;
        // These zero and null placeholders are never exposed, because the constructor throws
        // unless all four bits are set.
        long tariffId = 0;
        long id = 0;
        String name = null;
        String description = null;
        int seenFields = 0;
        while (decoding) {
            // -1 ends the loop. Indices 0 to 3 set bits 1, 2, 4 and 8; for example, input holding
            // only id and name gives seenFields 5, and construction then fails.
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    id = beginStructure.decodeLongElement(serialDescriptor, 0);
                    seenFields |= 1;
                    continue;
                case 1:
                    tariffId = beginStructure.decodeLongElement(serialDescriptor, 1);
                    seenFields |= 2;
                    continue;
                case 2:
                    name = beginStructure.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                    continue;
                case 3:
                    description = beginStructure.decodeStringElement(serialDescriptor, 3);
                    seenFields |= 8;
                    continue;
                default:
                    // Any index outside -1 to 3 is rejected rather than skipped.
                    throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Missing elements surface here, as MissingFieldException from the DTO constructor.
        return new TariffExtensionApiDto(seenFields, id, tariffId, name, description);
    }

    @Override // serialapi.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // serialapi.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        // A null value passes the cast and is then rejected by checkNotNullParameter.
        TariffExtensionApiDto tariffExtensionApiDto = (TariffExtensionApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(tariffExtensionApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Writes in index order, with the same indices that deserialize reads.
        beginStructure.encodeLongElement(serialDescriptor, 0, tariffExtensionApiDto.id);
        beginStructure.encodeLongElement(serialDescriptor, 1, tariffExtensionApiDto.tariffId);
        beginStructure.encodeStringElement(serialDescriptor, 2, tariffExtensionApiDto.name);
        beginStructure.encodeStringElement(serialDescriptor, 3, tariffExtensionApiDto.description);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // serialinternal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
