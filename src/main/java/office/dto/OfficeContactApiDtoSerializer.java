/*
 * Converts OfficeContactApiDto to and from kotlinx.serialization formats through one static
 * instance and a three-element descriptor. deserialize reads elements in whatever order the input
 * gives, records a bit per element and lets the DTO constructor check that all three were read.
 * serialize writes all three in index order. This serializer also handles each entry of an
 * office's contacts list.
 */
package office.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class OfficeContactApiDtoSerializer implements GeneratedSerializer {
    /**
     * Made before the descriptor because the descriptor is built around it.
     */
    public static final OfficeContactApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        OfficeContactApiDtoSerializer officeContactApiDtoSerializer = new OfficeContactApiDtoSerializer();
        INSTANCE = officeContactApiDtoSerializer;
        // The element names and their order set the wire keys and the indices 0 to 2 used below;
        // all three are marked required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.office.net.dto.OfficeContactApiDto", officeContactApiDtoSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("office_id", false);
        pluginGeneratedSerialDescriptor.addElement("phone", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // Order must match the descriptor indices: two longs for id and office_id, then the phone
        // string, which is not wrapped as nullable.
        return new KSerializer[]{longSerializer, longSerializer, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();
        long id = 0;
        long officeId = 0;
        String phone = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            // Here -1 ends the loop, 0 to 2 each decode one element and set bit 1 << index, and
            // any other index throws UnknownFieldException.
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = beginStructure.decodeLongElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                officeId = beginStructure.decodeLongElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                phone = beginStructure.decodeStringElement(serialDescriptor, 2);
                seen |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // A missing element leaves its local at 0 or null and its bit clear, and the constructor
        // throws before using it.
        return new OfficeContactApiDto(seen, id, officeId, phone);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast comes first, so a value of another type fails with ClassCastException before
        // the null checks run.
        OfficeContactApiDto officeContactApiDto = (OfficeContactApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(officeContactApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeLongElement(serialDescriptor, 0, officeContactApiDto.id);
        beginStructure.encodeLongElement(serialDescriptor, 1, officeContactApiDto.officeId);
        beginStructure.encodeStringElement(serialDescriptor, 2, officeContactApiDto.phone);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // OfficeContactApiDto has no type parameters, so this returns the empty array.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
