/*
 * Converts TokenApiResponse to and from a structure of two required string elements, refresh_token
 * then access_token. The static block builds the singleton and its descriptor, and every method
 * reads that descriptor. serialize writes both strings by index. deserialize loops over the
 * indices the format reports, fills a seen-fields mask and passes it to the TokenApiResponse
 * constructor, which rejects incomplete input.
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

public final class TokenApiResponseSerializer implements GeneratedSerializer {

    public static final TokenApiResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TokenApiResponseSerializer tokenApiResponseSerializer = new TokenApiResponseSerializer();
        INSTANCE = tokenApiResponseSerializer;
        // Count 2 must equal the number of addElement calls. Index 0 is refresh_token and index 1
        // is access_token.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.core.data.dto.token.TokenApiResponse", tokenApiResponseSerializer, 2);
        pluginDescriptor.addElement("refresh_token", false);
        pluginDescriptor.addElement("access_token", false);
        descriptor = pluginDescriptor;
    }

    @Override // ki.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // ki.KSerializer
    public void serialize(Encoder encoder, Object value) {
        TokenApiResponse tokenApiResponse = (TokenApiResponse) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(tokenApiResponse, "value");
        SerialDescriptor descriptor3 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor3);
        // Writes refresh_token before access_token, the descriptor's order. Formats that address
        // elements by index rely on these numbers.
        beginStructure.encodeStringElement(descriptor3, 0, tokenApiResponse.refreshToken);
        beginStructure.encodeStringElement(descriptor3, 1, tokenApiResponse.accessToken);
        beginStructure.endStructure(descriptor3);
    }

    @Override // ki.KSerializer
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor3 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor3);
        beginStructure.decodeSequentially();
        boolean z = true;
        String str3 = null;
        String str4 = null;
        int i = 0;
        // Each decoded element sets its own bit, refresh_token 1 and access_token 2. Input with
        // both, in either order, ends with mask 3.
        while (z) {
            int index = beginStructure.decodeElementIndex(descriptor3);
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                str3 = beginStructure.decodeStringElement(descriptor3, 0);
                i |= 1;
            } else if (index == 1) {
                str4 = beginStructure.decodeStringElement(descriptor3, 1);
                i |= 2;
            } else {
                // Indices beyond 1 raise UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(descriptor3);
        // A missing element leaves its string null and its bit clear, and the constructor then
        // throws.
        return new TokenApiResponse(i, str3, str4);
    }

    @Override // ni.GeneratedSerializer
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both elements share the one string serializer instance.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override // ni.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
