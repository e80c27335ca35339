/*
 * Converts IxlaVioDetailsApiDto to and from a three-element structure, taking the list and
 * attribute serializers from the DTO's static table. The static block sets INSTANCE and a
 * descriptor that marks all three elements non-optional. deserialize gathers elements in any
 * order, records each in a bitmask and leaves the required-field check to the DTO constructor.
 * serialize writes every element, including an attributes that is null.
 */
package app.connection.ixlavio;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

import ixlavio.IxlaVioInfoApiDto;
import ixlavio.IxlaVioInfoApiDtoSerializer;

import kotlinx.serialization.KSerializer;

import app.dto.ixlavio.IxlaVioAttributesApiDto;

/**
 * Shared serializer. Element 0, "macro_service_info", uses IxlaVioInfoApiDtoSerializer
 * directly. Elements 1, "services", and 2, "attributes", take their serializers from the
 * IxlaVioDetailsApiDto.serializers table.
 */
public final class IxlaVioDetailsApiDtoSerializer implements GeneratedSerializer {

    public static final IxlaVioDetailsApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // The table is read once per call. Its indexes 1 and 2 must match the element order
        // declared in the static block.
        KSerializer[] serializers = IxlaVioDetailsApiDto.serializers;
        // The answer from decodeSequentially is ignored, so the index loop is the only decoding
        // path.
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        int seen = 0;
        IxlaVioInfoApiDto info = null;
        List services = null;
        IxlaVioAttributesApiDto attributes = null;

        // Bits: info sets 1, services sets 2 and attributes sets 4. An input carrying only
        // macro_service_info and services yields seen = 3, and the constructor then reports
        // attributes missing.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Indexes above 2 are outside the descriptor and end decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }

                        // The nullable variant counts an explicit null in the input as present:
                        // attributes stays null while bit 4 is still set.
                        attributes = (IxlaVioAttributesApiDto)compositeDecoder.decodeNullableSerializableElement(this.getDescriptor(), 2, serializers[2], attributes);
                        seen |= 4;
                    } else {
                        services = (List)compositeDecoder.decodeSerializableElement(this.getDescriptor(), 1, serializers[1], services);
                        seen |= 2;
                    }
                } else {
                    info = (IxlaVioInfoApiDto)compositeDecoder.decodeSerializableElement(this.getDescriptor(), 0, IxlaVioInfoApiDtoSerializer.INSTANCE, info);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }

        compositeDecoder.endStructure(serialDescriptor);
        return new IxlaVioDetailsApiDto(seen, info, services, attributes);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        IxlaVioDetailsApiDto dto = (IxlaVioDetailsApiDto)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        IxlaVioDetailsApiDtoCompanion companion = IxlaVioDetailsApiDto.Companion;
        compositeEncoder.encodeSerializableElement(this.getDescriptor(), 0, IxlaVioInfoApiDtoSerializer.INSTANCE, dto.info);
        KSerializer[] serializers = IxlaVioDetailsApiDto.serializers;
        compositeEncoder.encodeSerializableElement(this.getDescriptor(), 1, serializers[1], dto.services);
        // The nullable encoder writes a null attributes as a null element, so an object with no
        // attributes can still be encoded.
        compositeEncoder.encodeNullableSerializableElement(this.getDescriptor(), 2, serializers[2], dto.attributes);
        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        IxlaVioDetailsApiDtoSerializer serializer = new IxlaVioDetailsApiDtoSerializer();
        INSTANCE = serializer;
        // Three elements are declared, and this count bounds the indexes that deserialize accepts.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.ixlaVio.IxlaVioDetailsApiDto", serializer, 3);
        generatedDescriptor.addElement("macro_service_info", false);
        generatedDescriptor.addElement("services", false);
        generatedDescriptor.addElement("attributes", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = IxlaVioDetailsApiDto.serializers;
        // Entry 2 is wrapped with getNullable, so the child serializer reported for attributes
        // accepts null. This matches the nullable decode and encode calls above.
        return new KSerializer[]{IxlaVioInfoApiDtoSerializer.INSTANCE, serializers[1], BuiltinSerializersKt.getNullable(serializers[2])};
    }
}
