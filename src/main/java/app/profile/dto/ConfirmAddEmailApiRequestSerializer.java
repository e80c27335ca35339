/*
 * Maps ConfirmAddEmailApiRequest to and from any kotlinx.serialization format, using one shared
 * instance and a descriptor built in the static block. The three elements are email at index 0,
 * is_alert (forMailing) at index 1 and code at index 2. Serialize, deserialize and
 * childSerializers all rely on that index order. Decoding fills local values in whatever order the
 * decoder reports, tracks them in a bitmask and leaves the completeness check to the request's
 * mask constructor.
 */
package app.profile.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class ConfirmAddEmailApiRequestSerializer implements GeneratedSerializer<ConfirmAddEmailApiRequest> {
    public static final ConfirmAddEmailApiRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ConfirmAddEmailApiRequestSerializer confirmAddEmailApiRequestSerializer = new ConfirmAddEmailApiRequestSerializer();
        INSTANCE = confirmAddEmailApiRequestSerializer;
        // Email comes first and code last here. In ChangeEmailApiRequest, email_id comes first, so
        // indices are not shared between these request types.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.user.profile.net.dto.ConfirmAddEmailApiRequest", confirmAddEmailApiRequestSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("email", false);
        pluginGeneratedSerialDescriptor.addElement("is_alert", false);
        pluginGeneratedSerialDescriptor.addElement("code", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // No entry is nullable, because both strings and the flag are required values.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public ConfirmAddEmailApiRequest deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        beginStructure.decodeSequentially();
        boolean reading = true;
        // These defaults stand until the matching element is read. The mask, not these values,
        // decides whether the result is complete.
        String code = null;
        boolean forMailing = false;
        String email = null;
        int seenMask = 0;
        // Runs until index -1. A duplicate element overwrites the earlier value, and any index
        // other than -1 to 2 throws UnknownFieldException.
        while (reading) {
            int index = beginStructure.decodeElementIndex(desc);
            // -1 marks the end of the structure
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                email = beginStructure.decodeStringElement(desc, 0);
                seenMask |= 1;
            } else if (index == 1) {
                forMailing = beginStructure.decodeBooleanElement(desc, 1);
                seenMask |= 2;
            } else if (index == 2) {
                code = beginStructure.decodeStringElement(desc, 2);
                seenMask |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(desc);
        // The arguments follow the constructor's order of email, forMailing, code, not the order
        // of the local declarations above.
        return new ConfirmAddEmailApiRequest(seenMask, email, forMailing, code);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, ConfirmAddEmailApiRequest confirmAddEmailApiRequest) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(confirmAddEmailApiRequest, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        // Writes the three elements in index order with plain string and boolean calls, since no
        // element is nullable.
        beginStructure.encodeStringElement(desc, 0, confirmAddEmailApiRequest.email);
        beginStructure.encodeBooleanElement(desc, 1, confirmAddEmailApiRequest.forMailing);
        beginStructure.encodeStringElement(desc, 2, confirmAddEmailApiRequest.code);
        beginStructure.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
