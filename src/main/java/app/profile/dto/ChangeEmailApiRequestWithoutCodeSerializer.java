/*
 * Encodes and decodes ChangeEmailApiRequestWithoutCode, using one shared instance and a
 * three-element descriptor built once in the static block. Element indices tie the pieces
 * together: 0 is email_id (emailId), 1 is email and 2 is is_alert (forMailing). Serialize,
 * deserialize and childSerializers all follow that order. Decoding records each element read in a
 * bitmask and hands the mask to the mask constructor, which throws when any of the three is
 * absent.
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

public final class ChangeEmailApiRequestWithoutCodeSerializer implements GeneratedSerializer<ChangeEmailApiRequestWithoutCode> {
    public static final ChangeEmailApiRequestWithoutCodeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChangeEmailApiRequestWithoutCodeSerializer changeEmailApiRequestWithoutCodeSerializer = new ChangeEmailApiRequestWithoutCodeSerializer();
        INSTANCE = changeEmailApiRequestWithoutCodeSerializer;
        // The count 3 sizes the descriptor for the three addElement calls below, and each element
        // is marked not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.user.profile.net.dto.ChangeEmailApiRequestWithoutCode", changeEmailApiRequestWithoutCodeSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("email_id", false);
        pluginGeneratedSerialDescriptor.addElement("email", false);
        pluginGeneratedSerialDescriptor.addElement("is_alert", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Only emailId is wrapped as nullable. Email and forMailing use plain serializers, in
        // descriptor index order.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public ChangeEmailApiRequestWithoutCode deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        beginStructure.decodeSequentially();
        boolean reading = true;
        Long emailId = null;
        String email = null;
        boolean forMailing = false;
        int seenMask = 0;
        // Reads until index -1. Elements can arrive in any order, a duplicate overwrites the
        // earlier value, and any index above 2 throws UnknownFieldException.
        while (reading) {
            int index = beginStructure.decodeElementIndex(desc);
            // -1 marks the end of the structure
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The previous emailId is passed in as the old value, and the decoded value may be
                // null.
                emailId = (Long) beginStructure.decodeNullableSerializableElement(desc, 0, LongSerializer.INSTANCE, emailId);
                seenMask |= 1;
            } else if (index == 1) {
                email = beginStructure.decodeStringElement(desc, 1);
                seenMask |= 2;
            } else if (index == 2) {
                forMailing = beginStructure.decodeBooleanElement(desc, 2);
                seenMask |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(desc);
        // The mask is 7 only when all three elements were seen. Otherwise the constructor throws a
        // missing-field exception.
        return new ChangeEmailApiRequestWithoutCode(seenMask, emailId, email, forMailing);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, ChangeEmailApiRequestWithoutCode changeEmailApiRequestWithoutCode) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(changeEmailApiRequestWithoutCode, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        // Writes the elements in index order 0 to 2, sending emailId through the nullable element
        // call because it may be null.
        beginStructure.encodeNullableSerializableElement(desc, 0, LongSerializer.INSTANCE, changeEmailApiRequestWithoutCode.emailId);
        beginStructure.encodeStringElement(desc, 1, changeEmailApiRequestWithoutCode.email);
        beginStructure.encodeBooleanElement(desc, 2, changeEmailApiRequestWithoutCode.forMailing);
        beginStructure.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
