/*
 * Reads and writes TariffIxlaVioApiDto by mapping its info object and two service lists onto the
 * serial keys macro_service_info, tariff_services and abonent_services. Decoding fills locals in
 * whatever order the keys arrive and hands a found-bitmask to the TariffIxlaVioApiDto constructor,
 * which performs the required-field check. Encoding writes the three elements in index order. Both
 * directions take the list serializers from TariffIxlaVioApiDto._childSerializers, so they use the
 * same instances.
 */
package app.connection.dto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import ixlavio.IxlaVioInfoApiDto;
import ixlavio.IxlaVioInfoApiDtoSerializer;

/**
 * Serializer for TariffIxlaVioApiDto, which has three required elements. Indices 0..2 must
 * agree across the descriptor, child serializers, decode switch, seen bits and serialize.
 */
public final class TariffIxlaVioApiDtoSerializer implements GeneratedSerializer {
    /**
     * Set in the static block, after INSTANCE is initialized, because the descriptor constructor
     * receives the serializer.
     */
    private static final SerialDescriptor descriptor;
    public static final TariffIxlaVioApiDtoSerializer INSTANCE = new TariffIxlaVioApiDtoSerializer();

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.net.TariffIxlaVioApiDto", INSTANCE, 3);
        // The key abonent_services feeds the field additionalServices. Renaming a key changes
        // which payloads are accepted, even when the field name stays the same.
        generatedDescriptor.addElement("macro_service_info", false);
        generatedDescriptor.addElement("tariff_services", false);
        generatedDescriptor.addElement("abonent_services", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = TariffIxlaVioApiDto._childSerializers;
        // Slot 0 is filled here because the shared array leaves it null.
        return new KSerializer[]{IxlaVioInfoApiDtoSerializer.INSTANCE, childSerializers[1], childSerializers[2]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Fetched once before the loop so that each case reuses the shared list serializers.
        KSerializer[] childSerializers = TariffIxlaVioApiDto._childSerializers;
        compositeDecoder.decodeSequentially();
        IxlaVioInfoApiDto info = null;
        boolean reading = true;
        // One bit per decoded field, checked by the constructor
        int seen = 0;
        List tariffServices = null;
        List additionalServices = null;
        while(reading) {
            // Returns -1 when no elements remain, which ends the loop through the first case.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    info = (IxlaVioInfoApiDto)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, IxlaVioInfoApiDtoSerializer.INSTANCE, info);
                    seen |= 1;
                    break;
                }
                case 1: {
                    tariffServices = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 1, childSerializers[1], tariffServices);
                    seen |= 2;
                    break;
                }
                case 2: {
                    additionalServices = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 2, childSerializers[2], additionalServices);
                    seen |= 4;
                    break;
                }
                // Any index other than 0..2 aborts decoding with UnknownFieldException.
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        // The structure is closed before construction, so a missing element is reported only after
        // the input object has been fully read.
        compositeDecoder.endStructure(serialDescriptor);
        return new TariffIxlaVioApiDto(seen, info, tariffServices, additionalServices);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        // A value of another type fails this cast with ClassCastException before anything is
        // written.
        TariffIxlaVioApiDto tariffIxlaVioApiDto = (TariffIxlaVioApiDto)object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(tariffIxlaVioApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        TariffIxlaVioApiDtoCompanion companion = TariffIxlaVioApiDto.Companion;
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, IxlaVioInfoApiDtoSerializer.INSTANCE, tariffIxlaVioApiDto.info);
        KSerializer[] childSerializers = TariffIxlaVioApiDto._childSerializers;
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, childSerializers[1], tariffIxlaVioApiDto.tariffServices);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, childSerializers[2], tariffIxlaVioApiDto.additionalServices);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Empty since TariffIxlaVioApiDto takes no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
