/*
 * Converts TokenApiRequest to and from a kotlinx.serialization format as a structure with one
 * string element, refresh_token. The static block creates the singleton and its descriptor. Both
 * serialize and deserialize open and close a structure against that same descriptor. deserialize
 * records which elements arrived in a bitmask and leaves the missing-field check to the
 * TokenApiRequest constructor.
 */
package auth.token;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

public final class TokenApiRequestSerializer implements GeneratedSerializer {

    public static final TokenApiRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TokenApiRequestSerializer tokenApiRequestSerializer = new TokenApiRequestSerializer();
        INSTANCE = tokenApiRequestSerializer;
        // The element count of 1 must match the single addElement call below, which makes
        // refresh_token element index 0.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.dto.token.TokenApiRequest", tokenApiRequestSerializer, 1);
        // false marks the element as not optional, so decoding without it fails in the
        // constructor.
        pluginDescriptor.addElement("refresh_token", false);
        descriptor = pluginDescriptor;
    }

    @Override // ki.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // ki.KSerializer
    public void serialize(Encoder encoder, Object value) {
        TokenApiRequest tokenApiRequest = (TokenApiRequest) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(tokenApiRequest, "value");
        SerialDescriptor descriptor3 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor3);
        // Index 0 must agree with the element's position in the descriptor.
        beginStructure.encodeStringElement(descriptor3, 0, tokenApiRequest.refreshToken);
        beginStructure.endStructure(descriptor3);
    }

    @Override // ki.KSerializer
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor3 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor3);
        beginStructure.decodeSequentially();
        String str2 = null;
        boolean z = true;
        int i2 = 0;
        // Reads elements in whatever order the format yields them until decodeElementIndex returns
        // -1, the end of the structure. An input holding refresh_token leaves the mask at 1.
        while (z) {
            int index = beginStructure.decodeElementIndex(descriptor3);
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                str2 = beginStructure.decodeStringElement(descriptor3, 0);
                i2 |= 1;
            } else {
                // Any index other than 0 or -1 aborts decoding instead of being skipped.
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(descriptor3);
        // An empty structure leaves the mask at 0 and str2 null, so the constructor throws for the
        // missing field.
        return new TokenApiRequest(i2, str2);
    }

    @Override // ni.GeneratedSerializer
    public KSerializer[] childSerializers() {
        // One child serializer per element, in descriptor order.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override // ni.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
