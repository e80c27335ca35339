/*
 * Converts AccessTokenSchemaApiDto to and from any kotlinx.serialization format through one static
 * instance and one descriptor, both built in the static block. The descriptor fixes four required
 * elements, access_token, refresh_token, expires_in and expires_at, at indexes 0 to 3, and
 * childSerializers, deserialize and serialize all depend on that index order. Decoding records
 * which indexes arrived in a bit mask and leaves the required-field check to the DTO constructor.
 */
package app.auth.dto;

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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

// REST - модель данных (данные токена)
public final class AccessTokenSchemaApiDtoSerializer implements GeneratedSerializer {

    public static final AccessTokenSchemaApiDtoSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Slots follow descriptor indexes: 0 and 1 hold the token strings, 2 and 3 the long expiry
        // values.
        KSerializer[] serializers = new KSerializer[4];
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[1] = stringSerializer;
        serializers[0] = stringSerializer;
        KSerializer longSerializer = LongSerializer.INSTANCE;
        serializers[3] = longSerializer;
        serializers[2] = longSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = AccessTokenSchemaApiDtoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        boolean shouldContinueLoop = true;
        String accessToken = null;
        String refreshToken = null;
        long expiresIn = 0L;
        long expiresAt = 0L;
        int bitMask = 0;
        // Reads elements in whatever order the decoder reports them until it returns -1; a
        // repeated key overwrites the earlier value and leaves the mask unchanged.
        while (shouldContinueLoop) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    shouldContinueLoop = false;
                    break;
                case 0:
                    accessToken = composite.decodeStringElement(descriptor, 0);
                    bitMask |= 1;
                    break;
                case 1:
                    refreshToken = composite.decodeStringElement(descriptor, 1);
                    bitMask |= 2;
                    break;
                case 2:
                    expiresIn = composite.decodeLongElement(descriptor, 2);
                    bitMask |= 4;
                    break;
                case 3:
                    expiresAt = composite.decodeLongElement(descriptor, 3);
                    bitMask |= 8;
                    break;
                // Any index outside 0..3 aborts decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Argument order differs from index order, with expiresIn and expiresAt before the
        // strings. When all four keys arrived the mask is 1|2|4|8 = 15 and construction succeeds.
        return new AccessTokenSchemaApiDto(bitMask, expiresIn, expiresAt, accessToken, refreshToken);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AccessTokenSchemaApiDto dto = (AccessTokenSchemaApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor descriptor = AccessTokenSchemaApiDtoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Writes all four elements in index order with none skipped, matching a descriptor in
        // which no element is optional.
        composite.encodeStringElement(descriptor, 0, dto.accessToken);
        composite.encodeStringElement(descriptor, 1, dto.refreshToken);
        composite.encodeLongElement(descriptor, 2, dto.expiresIn);
        composite.encodeLongElement(descriptor, 3, dto.expiresAt);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // instance is assigned before the descriptor is built because the descriptor takes the
        // serializer as its owner; descriptor is set last, after every element has been added.
        AccessTokenSchemaApiDtoSerializer serializer = new AccessTokenSchemaApiDtoSerializer();
        instance = serializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.telvotia.esys.shared.auth.net.dto.AccessTokenSchemaApiDto",
                (GeneratedSerializer) serializer,
                4
        );
        // The false argument marks each element as not optional, so every key must be present when
        // decoding; these names are the wire keys and differ from the Java field names.
        generatedDescriptor.addElement("access_token", false);
        generatedDescriptor.addElement("refresh_token", false);
        generatedDescriptor.addElement("expires_in", false);
        generatedDescriptor.addElement("expires_at", false);
        descriptor = (SerialDescriptor) generatedDescriptor;
    }
}
