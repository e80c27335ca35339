/*
 * Converts PassportPersonUpdateApiRequest to and from any kotlinx format as a six-element
 * structure whose element names are snake_case, such as user_id and department_code. Decoding
 * accepts elements in any order, marks each one seen in a bit mask and hands that mask to the
 * request's mask-checked constructor, which rejects an incomplete set; encoding writes all six
 * elements in index order, nulls included. Indexes come from the order of addElement calls, and
 * childSerializers, deserialize and serialize all use that numbering.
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

public final class PassportPersonUpdateApiRequestSerializer implements GeneratedSerializer {

    public static final PassportPersonUpdateApiRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PassportPersonUpdateApiRequestSerializer passportPersonUpdateApiRequestSerializer = new PassportPersonUpdateApiRequestSerializer();
        INSTANCE = passportPersonUpdateApiRequestSerializer;
        // Element indexes follow this order, user_id 0 through issuance_date 5, and every element
        // is registered as non-optional to match the constructor's 63 mask.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.user.profile.net.dto.passport.PassportPersonUpdateApiRequest", passportPersonUpdateApiRequestSerializer, 6);
        pluginDescriptor.addElement("user_id", false);
        pluginDescriptor.addElement("series", false);
        pluginDescriptor.addElement("number", false);
        pluginDescriptor.addElement("department_code", false);
        pluginDescriptor.addElement("department", false);
        pluginDescriptor.addElement("issuance_date", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One serializer per element in index order: a plain long for user_id, nullable strings
        // for the four text fields and a nullable long for issuance_date; these must stay in step
        // with deserialize and serialize.
        return new KSerializer[]{longSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(longSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        compositeDecoderBeginStructure.decodeSequentially();
        int seenMask = 0;
        String series = null;
        String number = null;
        String departmentCode = null;
        String department = null;
        Long issuanceDate = null;
        // Placeholder for a primitive that can't start null; if user_id is absent, bit 0 stays
        // clear and the constructor throws, so this 0 is not kept.
        long userId = 0L;
        boolean decoding = true;
        while (decoding) {
            // -1 ends the loop once no elements remain; any index outside 0 through 5 throws
            // UnknownFieldException.
            int elementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (elementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    userId = compositeDecoderBeginStructure.decodeLongElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    // Nullable elements decode with the current local passed as the previous
                    // value; a null result still sets the element's bit, here bit 1 (value 2).
                    series = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, series);
                    seenMask |= 2;
                    break;
                case 2:
                    number = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, number);
                    seenMask |= 4;
                    break;
                case 3:
                    departmentCode = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, departmentCode);
                    seenMask |= 8;
                    break;
                case 4:
                    department = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, department);
                    seenMask |= 16;
                    break;
                case 5:
                    issuanceDate = (Long) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, issuanceDate);
                    seenMask |= 32;
                    break;
                default:
                    throw new UnknownFieldException(elementIndex);
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The constructor's mask check is where missing elements are reported; for example all but
        // issuance_date gives 31, and 31 & 63 is not 63.
        return new PassportPersonUpdateApiRequest(seenMask, userId, series, number, departmentCode, department, issuanceDate);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value passes the cast, so the null check just after still rejects it.
        PassportPersonUpdateApiRequest self = (PassportPersonUpdateApiRequest) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeLongElement(serialDesc, 0, self.userId);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Nullable fields go through encodeNullableSerializableElement, so a null value reaches
        // the format as null rather than the string or long serializer.
        output.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, self.series);
        output.encodeNullableSerializableElement(serialDesc, 2, stringSerializer, self.number);
        output.encodeNullableSerializableElement(serialDesc, 3, stringSerializer, self.departmentCode);
        output.encodeNullableSerializableElement(serialDesc, 4, stringSerializer, self.department);
        output.encodeNullableSerializableElement(serialDesc, 5, LongSerializer.INSTANCE, self.issuanceDate);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
