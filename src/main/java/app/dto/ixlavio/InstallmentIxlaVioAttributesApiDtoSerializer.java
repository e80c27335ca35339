/*
 * Converts InstallmentIxlaVioAttributesApiDto to and from any kotlinx.serialization format under
 * the serial name "installment". The static descriptor lists element 0 "type" as optional and
 * element 1 "installments" as required. The list itself goes through the ArrayListSerializer kept
 * in the DTO's static childSerializers array. deserialize gathers elements by index into locals
 * and a bit mask, then leaves the default and the required check to the DTO constructor. serialize
 * writes the same indexes back and may skip a default type.
 */
package app.dto.ixlavio;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class InstallmentIxlaVioAttributesApiDtoSerializer implements GeneratedSerializer {
    public static final InstallmentIxlaVioAttributesApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor is handed this same instance. The addElement order fixes type at index 0
        // and installments at index 1, and the boolean marks type as optional.
        InstallmentIxlaVioAttributesApiDtoSerializer serializer = new InstallmentIxlaVioAttributesApiDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("installment", serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("installments", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Reuses the list serializer stored in the DTO class rather than building one per call.
        KSerializer[] serializers = InstallmentIxlaVioAttributesApiDto.childSerializers;
        compositeDecoder.decodeSequentially();
        String type = null;
        List list = null;
        boolean reading = true;
        int seenFields = 0;
        while (reading) {
            // The loop ends when decodeElementIndex returns -1; an index other than 0 or 1 throws
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                type = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // The list decoded so far, null on first sight, is passed as the previous value,
                // and bit 1 records that installments was seen.
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], list);
                seenFields |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // With seenFields 1, meaning only type was read, the constructor throws the missing-field
        // error for installments.
        return new InstallmentIxlaVioAttributesApiDto(seenFields, type, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        InstallmentIxlaVioAttributesApiDto value = (InstallmentIxlaVioAttributesApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        InstallmentIxlaVioAttributesApiDtoCompanion companion = InstallmentIxlaVioAttributesApiDto.Companion;
        boolean encodeDefaults = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0);
        String type = value.type;
        // the type is written only when defaults are encoded or it differs from the default
        if (encodeDefaults || !Intrinsics.areEqual(type, "installment")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, type);
        }
        // installments is always written, through the same list serializer used for reading.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, InstallmentIxlaVioAttributesApiDto.childSerializers[1], value.installments);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index order matches the descriptor: a string serializer for type, then the stored list
        // serializer.
        KSerializer[] serializers = InstallmentIxlaVioAttributesApiDto.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, serializers[1]};
    }
}
