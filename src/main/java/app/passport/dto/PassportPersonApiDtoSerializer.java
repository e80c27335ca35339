/*
 * Converts PassportPersonApiDto to and from any kotlinx format as a nine-element structure with
 * serial name person, mapping snake_case element names such as user_id and issuance_date onto the
 * DTO's fields. Decoding accepts elements in any order, tracks each one seen in a bit mask and
 * hands the mask to the DTO constructor, which rejects an incomplete set; encoding writes all nine
 * elements in index order, nulls included. Indexes are fixed by the order of addElement calls, and
 * childSerializers, deserialize and serialize all rely on that numbering.
 */
package app.passport.dto;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class PassportPersonApiDtoSerializer implements GeneratedSerializer {

    public static final PassportPersonApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PassportPersonApiDtoSerializer passportPersonApiDtoSerializer = new PassportPersonApiDtoSerializer();
        INSTANCE = passportPersonApiDtoSerializer;
        // Every element is registered as non-optional, matching the constructor's 511 mask;
        // indexes run from type at 0 to text at 8 in this order.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("person", passportPersonApiDtoSerializer, 9);
        pluginDescriptor.addElement("type", false);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("user_id", false);
        pluginDescriptor.addElement("series", false);
        pluginDescriptor.addElement("number", false);
        pluginDescriptor.addElement("department_code", false);
        pluginDescriptor.addElement("department", false);
        pluginDescriptor.addElement("issuance_date", false);
        pluginDescriptor.addElement("text", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // Order and nullability mirror the elements: plain string for type and text, plain long
        // for user_id, and nullable wrappers for id, series, number, department_code, department
        // and issuance_date; a change to one element's type must be made here, in deserialize and
        // in serialize together.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(longSerializer), longSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(longSerializer), stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        compositeDecoderBeginStructure.decodeSequentially();
        String department = null;
        String type = null;
        Long id = null;
        String series = null;
        String number = null;
        String departmentCode = null;
        String text = null;
        // Placeholder for a primitive that can't start null; if user_id never arrives, bit 2 stays
        // clear and the constructor rejects the result, so this 0 is not kept.
        long userId = 0L;
        int seenMask = 0;
        boolean decoding = true;
        Long issuanceDate = null;
        while (decoding) {
            // -1 ends the loop once the decoder has no more elements; an index outside 0 through 8
            // throws UnknownFieldException.
            int elementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (elementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    type = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    // Nullable elements decode with the current local passed in as the previous
                    // value; the result may be null and still sets bit 1 (value 2).
                    id = (Long) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, LongSerializer.INSTANCE, id);
                    seenMask |= 2;
                    break;
                case 2:
                    // user_id uses the primitive long decoder, matching the non-null long in
                    // childSerializers.
                    userId = compositeDecoderBeginStructure.decodeLongElement(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    series = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, series);
                    seenMask |= 8;
                    break;
                case 4:
                    number = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, number);
                    seenMask |= 16;
                    break;
                case 5:
                    departmentCode = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, departmentCode);
                    seenMask |= 32;
                    break;
                case 6:
                    department = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, department);
                    seenMask |= 64;
                    break;
                case 7:
                    issuanceDate = (Long) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 7, LongSerializer.INSTANCE, issuanceDate);
                    seenMask |= 128;
                    break;
                case 8:
                    text = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 8);
                    seenMask |= 256;
                    break;
                default:
                    throw new UnknownFieldException(elementIndex);
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The mask check in this constructor is where a missing element is reported; this method
        // does not verify completeness itself.
        return new PassportPersonApiDto(seenMask, type, id, userId, series, number, departmentCode, department, issuanceDate, text);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value passes the cast, so the null check just after still rejects it.
        PassportPersonApiDto self = (PassportPersonApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, self.type);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // Nullable elements are written through encodeNullableSerializableElement, so a null id or
        // issuance date is passed to the format as null instead of reaching the long serializer.
        output.encodeNullableSerializableElement(serialDesc, 1, longSerializer, self.id);
        output.encodeLongElement(serialDesc, 2, self.userId);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 3, stringSerializer, self.series);
        output.encodeNullableSerializableElement(serialDesc, 4, stringSerializer, self.number);
        output.encodeNullableSerializableElement(serialDesc, 5, stringSerializer, self.departmentCode);
        output.encodeNullableSerializableElement(serialDesc, 6, stringSerializer, self.department);
        output.encodeNullableSerializableElement(serialDesc, 7, longSerializer, self.issuanceDate);
        output.encodeStringElement(serialDesc, 8, self.text);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
