/*
 * Converts OfficeApiDto to and from kotlinx.serialization formats. The static block builds the
 * single instance and a descriptor of seven elements, of which only city is optional. deserialize
 * walks elements by index, decoding scalars directly and the two nested lists through the list
 * serializers in OfficeApiDto.childSerializers, which wrap the business day and contact
 * serializers. It passes a bit mask of seen elements to the constructor for checking, and
 * serialize writes elements in index order and may skip a null city.
 */
package office.dto;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class OfficeApiDtoSerializer implements GeneratedSerializer {
    /**
     * Created before the descriptor because the descriptor keeps a reference to it.
     */
    public static final OfficeApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        OfficeApiDtoSerializer officeApiDtoSerializer = new OfficeApiDtoSerializer();
        INSTANCE = officeApiDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.office.net.dto.OfficeApiDto", officeApiDtoSerializer, 7);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("address", false);
        pluginGeneratedSerialDescriptor.addElement("latitude", false);
        pluginGeneratedSerialDescriptor.addElement("longitude", false);
        // The true flag marks city as optional: input may omit it, the DTO constructor then fills
        // in null, and serialize may leave it out.
        pluginGeneratedSerialDescriptor.addElement("city", true);
        pluginGeneratedSerialDescriptor.addElement("business_days", false);
        pluginGeneratedSerialDescriptor.addElement("contacts", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slots 5 and 6 come from the DTO's shared array instead of new list serializers. The
        // other five are primitive serializers, with city wrapped as nullable.
        KSerializer[] serializers = OfficeApiDto.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{LongSerializer.INSTANCE, stringSerializer, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), serializers[5], serializers[6]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Fetched once before the loop so both list cases reuse the same serializer objects.
        KSerializer[] serializers = OfficeApiDto.childSerializers;
        beginStructure.decodeSequentially();
        boolean reading = true;
        int seen = 0;
        String address = null;
        long id = 0;
        String city = null;
        double latitude = 0.0d;
        double longitude = 0.0d;
        List businessDays = null;
        List contacts = null;
        while (reading) {
            // -1 signals the end of the structure; any other value is the index of the element
            // just met, in the order the input supplies them.
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = beginStructure.decodeLongElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    address = beginStructure.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    latitude = beginStructure.decodeDoubleElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    longitude = beginStructure.decodeDoubleElement(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    // An explicit null city still sets bit 16, so a city that is present but null
                    // and an absent city both end as null in the DTO.
                    city = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, city);
                    seen |= 16;
                    break;
                case 5:
                    // The nested decode runs BusinessDayApiDtoSerializer for each list entry, so
                    // one business day missing a field makes the whole office fail.
                    businessDays = (List) beginStructure.decodeSerializableElement(serialDescriptor, 5, serializers[5], businessDays);
                    seen |= 32;
                    break;
                case 6:
                    contacts = (List) beginStructure.decodeSerializableElement(serialDescriptor, 6, serializers[6], contacts);
                    seen |= 64;
                    break;
                default:
                    // Any index outside 0 to 6 ends decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Missing required elements leave their locals at null, 0 or 0.0, but the constructor
        // throws before storing any of them.
        return new OfficeApiDto(seen, id, address, latitude, longitude, city, businessDays, contacts);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        OfficeApiDto officeApiDto = (OfficeApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(officeApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeLongElement(serialDescriptor, 0, officeApiDto.id);
        beginStructure.encodeStringElement(serialDescriptor, 1, officeApiDto.address);
        beginStructure.encodeDoubleElement(serialDescriptor, 2, officeApiDto.latitude);
        beginStructure.encodeDoubleElement(serialDescriptor, 3, officeApiDto.longitude);
        // city is written only if the encoder asks for default values or the value is non-null.
        // Otherwise a null city produces no element, which decodes back to null through the
        // optional flag.
        boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(serialDescriptor, 4);
        String city = officeApiDto.city;
        if (shouldEncodeElementDefault || city != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, city);
        }
        KSerializer[] serializers = OfficeApiDto.childSerializers;
        // The lists go through the same shared serializers used for decoding, so each entry is
        // encoded by the nested DTO serializers.
        beginStructure.encodeSerializableElement(serialDescriptor, 5, serializers[5], officeApiDto.businessDays);
        beginStructure.encodeSerializableElement(serialDescriptor, 6, serializers[6], officeApiDto.contacts);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // OfficeApiDto takes no type parameters, so this array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
