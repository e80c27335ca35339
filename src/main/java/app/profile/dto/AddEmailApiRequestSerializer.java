/*
 * Reads and writes AddEmailApiRequest for any kotlinx.serialization format through one static
 * instance and a fixed two-element descriptor. Decoding accepts elements in whatever order the
 * decoder reports them and sets one bit per index seen. It passes that mask to the request's
 * bitmask constructor, which enforces that both fields arrived. Encoding writes email, then
 * is_alert, by index.
 */
package app.profile.dto;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class AddEmailApiRequestSerializer implements GeneratedSerializer {
    public static final AddEmailApiRequestSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        AddEmailApiRequestSerializer serializer = new AddEmailApiRequestSerializer();
        instance = serializer;
        // Formats write and match on the serial name and the element names, so renaming any of
        // them changes the wire form.
        PluginGeneratedSerialDescriptor spec = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.user.profile.net.dto.AddEmailApiRequest", serializer, 2);
        // false marks the element as not optional; the order of these calls fixes indices 0 and 1,
        // which are used below.
        spec.addElement("email", false);
        spec.addElement("is_alert", false);
        descriptor = spec;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);
        dec.decodeSequentially();

        Object email = null;
        boolean flag = false;
        boolean loop = true;
        int bits = 0;
        while (loop) {
            // -1 ends the structure, and any index other than 0 or 1 throws UnknownFieldException.
            // A repeated index overwrites the value and leaves the mask unchanged.
            int index = dec.decodeElementIndex(desc);
            if (index == -1) {
                loop = false;
            } else if (index != 0) {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                flag = dec.decodeBooleanElement(desc, 1);
                bits |= 2;
            } else {
                email = dec.decodeStringElement(desc, 0);
                bits |= 1;
            }
        }
        dec.endStructure(desc);
        // With only is_alert present, bits is 2 and the constructor throws before the null email
        // is stored.
        return new AddEmailApiRequest(bits, (String) email, flag);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        AddEmailApiRequest request = (AddEmailApiRequest) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(request, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);

        enc.encodeStringElement(desc, 0, request.email);
        enc.encodeBooleanElement(desc, 1, request.isAlert);
        enc.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The request has no type parameters, so this returns the shared empty array.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
