/*
 * Converts BusinessDayApiDto to and from any kotlinx.serialization format. The static block builds
 * the single instance and a descriptor listing six required elements in fixed order. deserialize
 * reads elements by index into locals, records each index in a bit mask and hands both to the DTO
 * constructor, which checks that all were present. serialize writes the same six elements in index
 * order, and childSerializers must follow that same index order.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class BusinessDayApiDtoSerializer implements GeneratedSerializer {
    /**
     * Sole instance; the descriptor is built with a reference to it, so the static block creates
     * the instance first.
     */
    public static final BusinessDayApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BusinessDayApiDtoSerializer businessDayApiDtoSerializer = new BusinessDayApiDtoSerializer();
        INSTANCE = businessDayApiDtoSerializer;
        // The element names and their order here define the wire shape. The snake_case names are
        // the keys a format such as JSON reads and writes, and the order fixes the indices 0 to 5
        // used in deserialize and serialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.office.net.dto.BusinessDayApiDto", businessDayApiDtoSerializer, 6);
        // The false flag marks each element as not optional, so none has a default to fall back on
        // when absent.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("office_id", false);
        pluginGeneratedSerialDescriptor.addElement("weekday", false);
        pluginGeneratedSerialDescriptor.addElement("open_time", false);
        pluginGeneratedSerialDescriptor.addElement("close_time", false);
        pluginGeneratedSerialDescriptor.addElement("is_day_off", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slots 3 and 4 are wrapped as nullable to match open_time and close_time, which may be
        // null in input; slot 2, weekday, is not.
        return new KSerializer[]{longSerializer, longSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();
        int seen = 0;
        boolean isDayOff = false;
        boolean reading = true;
        String weekday = null;
        long id = 0;
        String openTime = null;
        String closeTime = null;
        long officeId = 0;
        while (reading) {
            // decodeElementIndex returns the index of the element just met, in whatever order the
            // input supplies them, or -1 once the structure has no more elements.
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Each case sets bit 1 << index in seen. For input lacking close_time the mask
                    // ends as 1|2|4|8|32 = 47, and the constructor's check against 63 then throws.
                    seen |= 1;
                    id = beginStructure.decodeLongElement(serialDescriptor, 0);
                    break;
                case 1:
                    officeId = beginStructure.decodeLongElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    weekday = beginStructure.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    // An explicit null time in the input still sets the bit, so a present null
                    // counts as seen and passes the constructor's check.
                    openTime = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, openTime);
                    seen |= 8;
                    break;
                case 4:
                    closeTime = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, closeTime);
                    seen |= 16;
                    break;
                case 5:
                    isDayOff = beginStructure.decodeBooleanElement(serialDescriptor, 5);
                    seen |= 32;
                    break;
                default:
                    // Any index outside 0 to 5 ends decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // Closes the decoder's structure before the object is built.
        beginStructure.endStructure(serialDescriptor);
        // Locals left at 0, false or null for missing elements never reach a stored object,
        // because the constructor throws first.
        return new BusinessDayApiDto(seen, id, officeId, weekday, openTime, closeTime, isDayOff);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast comes first, so a value of another type fails with ClassCastException before
        // the null checks.
        BusinessDayApiDto businessDayApiDto = (BusinessDayApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(businessDayApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Writes every element in index order, and null times are passed on as nulls rather than
        // skipped. Each element is thus handed to the encoder, matching the all-required
        // descriptor.
        beginStructure.encodeLongElement(serialDescriptor, 0, businessDayApiDto.id);
        beginStructure.encodeLongElement(serialDescriptor, 1, businessDayApiDto.officeId);
        beginStructure.encodeStringElement(serialDescriptor, 2, businessDayApiDto.weekday);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, businessDayApiDto.openTime);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, businessDayApiDto.closeTime);
        beginStructure.encodeBooleanElement(serialDescriptor, 5, businessDayApiDto.isDayOff);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The DTO has no type parameters, so there are no type-argument serializers to report.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
