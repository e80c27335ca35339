/*
 * Converts TariffIxlaVioDetailsApiDto to and from a four-element structure. The static block sets
 * INSTANCE and a descriptor whose last two elements, abonent_services and attributes, are
 * optional. deserialize records decoded elements in a bitmask; the DTO constructor then rejects a
 * missing info or tariff_services and fills defaults for the rest. serialize always writes the two
 * required elements. It writes the optional ones only when they differ from those defaults or the
 * encoder asks for defaults.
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

import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;

import app.dto.ixlavio.IxlaVioAttributesApiDto;

public final class TariffIxlaVioDetailsApiDtoSerializer implements GeneratedSerializer {

    public static final TariffIxlaVioDetailsApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Indexes 1 to 3 of this table must follow the element order of the descriptor built in
        // the static block.
        KSerializer[] serializers = TariffIxlaVioDetailsApiDto.serializers;
        // The answer from decodeSequentially is ignored, so elements are always read through the
        // index loop.
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        int seen = 0;
        IxlaVioInfoApiDto info = null;
        List tariffServices = null;
        List additionalServices = null;
        IxlaVioAttributesApiDto attributes = null;

        // Bits: index 0 sets 1, index 1 sets 2, index 2 sets 4 and index 3 sets 8. If the input
        // holds only macro_service_info, tariff_services and attributes, seen = 11. Then 11 & 3 =
        // 3 passes, and the clear bit 4 gives an empty additionalServices.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                IxlaVioAttributesApiDto decodedAttributes;
                if (index != 0) {
                    List decodedList;
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // Indexes above 3 are outside the descriptor and fail with
                                // UnknownFieldException.
                                throw new UnknownFieldException(index);
                            }

                            // An explicit null for attributes still sets bit 8, and the stored
                            // result is the same as when the element is absent.
                            decodedAttributes = (IxlaVioAttributesApiDto)compositeDecoder.decodeNullableSerializableElement(this.getDescriptor(), 3, serializers[3], attributes);
                            attributes = decodedAttributes;
                            seen |= 8;
                        } else {
                            decodedList = (List)compositeDecoder.decodeSerializableElement(this.getDescriptor(), 2, serializers[2], additionalServices);
                            additionalServices = decodedList;
                            seen |= 4;
                        }
                    } else {
                        decodedList = (List)compositeDecoder.decodeSerializableElement(this.getDescriptor(), 1, serializers[1], tariffServices);
                        tariffServices = decodedList;
                        seen |= 2;
                    }
                } else {
                    IxlaVioInfoApiDto decodedInfo = (IxlaVioInfoApiDto)compositeDecoder.decodeSerializableElement(this.getDescriptor(), 0, IxlaVioInfoApiDtoSerializer.INSTANCE, info);
                    info = decodedInfo;
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }

        compositeDecoder.endStructure(serialDescriptor);
        // Absent optional elements arrive here as null. The constructor's bit checks replace them,
        // so this method needs no defaults of its own.
        return new TariffIxlaVioDetailsApiDto(seen, info, tariffServices, additionalServices, attributes);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TariffIxlaVioDetailsApiDto dto = (TariffIxlaVioDetailsApiDto)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        TariffIxlaVioDetailsApiDtoCompanion companion = TariffIxlaVioDetailsApiDto.Companion;
        compositeEncoder.encodeSerializableElement(this.getDescriptor(), 0, IxlaVioInfoApiDtoSerializer.INSTANCE, dto.info);
        KSerializer[] serializers = TariffIxlaVioDetailsApiDto.serializers;
        // tariffServices is always written, because the descriptor marks it required.
        compositeEncoder.encodeSerializableElement(this.getDescriptor(), 1, serializers[1], dto.tariffServices);
        // optional fields are written only when they differ from their defaults
        if (compositeEncoder.shouldEncodeElementDefault(this.getDescriptor(), 2) || !Intrinsics.areEqual(dto.additionalServices, EmptyList.INSTANCE)) {
            // Leaving the element out loses nothing only because the constructor substitutes the
            // same EmptyList.INSTANCE when bit 4 is absent. Keep the two defaults identical.
            compositeEncoder.encodeSerializableElement(this.getDescriptor(), 2, serializers[2], dto.additionalServices);
        }

        // When defaults are not encoded, a null attributes is skipped. The reader then sees bit 8
        // clear and restores null. Example: attributes = null with shouldEncodeElementDefault
        // false writes no attributes element at all.
        if (compositeEncoder.shouldEncodeElementDefault(this.getDescriptor(), 3) || dto.attributes != null) {
            compositeEncoder.encodeNullableSerializableElement(this.getDescriptor(), 3, serializers[3], dto.attributes);
        }

        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        TariffIxlaVioDetailsApiDtoSerializer serializer = new TariffIxlaVioDetailsApiDtoSerializer();
        INSTANCE = serializer;
        // Four elements are declared, and this count bounds the indexes that deserialize accepts.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.connection.detail.net.dto.ixlaVio.TariffIxlaVioDetailsApiDto", serializer, 4);
        generatedDescriptor.addElement("macro_service_info", false);
        generatedDescriptor.addElement("tariff_services", false);
        // The true flag marks abonent_services and attributes as optional, which matches the
        // constructor's defaults. Element 2, abonent_services, fills additionalServices.
        generatedDescriptor.addElement("abonent_services", true);
        generatedDescriptor.addElement("attributes", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = TariffIxlaVioDetailsApiDto.serializers;
        // Only attributes is wrapped with getNullable. The additional services list at index 2 is
        // optional but not nullable.
        return new KSerializer[]{IxlaVioInfoApiDtoSerializer.INSTANCE, serializers[1], serializers[2], BuiltinSerializersKt.getNullable(serializers[3])};
    }
}
