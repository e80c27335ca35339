/*
 * Converts ChangeEmailApiRequest to and from any kotlinx.serialization format, using one shared
 * instance and one descriptor built in the static block. The descriptor lists four elements:
 * email_id, code, email and is_alert. The element index is the contract between serialize,
 * deserialize and childSerializers: 0 is emailId, 1 is code, 2 is email and 3 is forMailing.
 * Decoding accepts fields in any order the decoder reports, records each one in a bitmask and
 * leaves the completeness check to the request's mask constructor.
 */
package app.profile.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class ChangeEmailApiRequestSerializer implements GeneratedSerializer<ChangeEmailApiRequest> {
    public static final ChangeEmailApiRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChangeEmailApiRequestSerializer changeEmailApiRequestSerializer = new ChangeEmailApiRequestSerializer();
        INSTANCE = changeEmailApiRequestSerializer;
        // The order of the addElement calls fixes each field's index. Reordering them without also
        // changing serialize, deserialize and childSerializers would read and write fields under
        // the wrong names. The false flag marks each element as not optional, so all four must
        // appear in input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.user.profile.net.dto.ChangeEmailApiRequest", changeEmailApiRequestSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("email_id", false);
        pluginGeneratedSerialDescriptor.addElement("code", false);
        pluginGeneratedSerialDescriptor.addElement("email", false);
        pluginGeneratedSerialDescriptor.addElement("is_alert", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Entries follow descriptor indices. The first two are wrapped as nullable to match the
        // nullable element calls used for emailId and code.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public ChangeEmailApiRequest deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        beginStructure.decodeSequentially();
        Long emailId = null;
        String code = null;
        String email = null;
        boolean forMailing = false;
        boolean reading = true;
        int seenMask = 0;
        // Loops until the decoder returns the end marker. A repeated index overwrites the earlier
        // value and sets the same bit again. An index outside 0..3 fails with
        // UnknownFieldException.
        while (reading) {
            int index = beginStructure.decodeElementIndex(desc);
            // -1 marks the end of the structure
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The current emailId is passed in as the old value, and the decoded result may be
                // null, which the request keeps.
                emailId = (Long) beginStructure.decodeNullableSerializableElement(desc, 0, LongSerializer.INSTANCE, emailId);
                seenMask |= 1;
            } else if (index == 1) {
                code = (String) beginStructure.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, code);
                seenMask |= 2;
            } else if (index == 2) {
                email = beginStructure.decodeStringElement(desc, 2);
                seenMask |= 4;
            } else if (index == 3) {
                forMailing = beginStructure.decodeBooleanElement(desc, 3);
                seenMask |= 8;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(desc);
        // The mask is 15 when all four elements were read. The constructor throws if any bit is
        // missing.
        return new ChangeEmailApiRequest(seenMask, emailId, code, email, forMailing);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, ChangeEmailApiRequest changeEmailApiRequest) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(changeEmailApiRequest, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        // Writes all four elements in index order, passing a possibly null emailId or code through
        // the nullable element call.
        beginStructure.encodeNullableSerializableElement(desc, 0, LongSerializer.INSTANCE, changeEmailApiRequest.emailId);
        beginStructure.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, changeEmailApiRequest.code);
        beginStructure.encodeStringElement(desc, 2, changeEmailApiRequest.email);
        beginStructure.encodeBooleanElement(desc, 3, changeEmailApiRequest.forMailing);
        beginStructure.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
