/*
 * Converts DeleteProfileApiResponse to and from a structure of three required long elements, id,
 * user_id and created_at, at indexes 0 to 2. One static instance and descriptor are created in the
 * static block and reused. deserialize gathers the longs plus a bit mask of which indexes arrived
 * and passes both to the DeleteProfileApiResponse constructor. serialize writes the three fields
 * back in index order.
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

public final class DeleteProfileApiResponseSerializer implements GeneratedSerializer {

    public static final DeleteProfileApiResponseSerializer instance;
    private static final SerialDescriptor descriptor;

    public final KSerializer[] childSerializers() {
        // A single LongSerializer fills all three slots, one per descriptor index.
        KSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, longSerializer, longSerializer};
    }

    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = DeleteProfileApiResponseSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        int bitMask = 0;
        // Locals start at 0, so an absent element reaches the constructor as 0 with its mask bit
        // clear.
        long id = 0L;
        long userId = 0L;
        long createdAt = 0L;
        boolean shouldContinueLoop = true;
        // Reads until -1, in any order; a repeated key overwrites the earlier value.
        while (shouldContinueLoop) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    shouldContinueLoop = false;
                    break;
                case 0:
                    id = composite.decodeLongElement(descriptor, 0);
                    bitMask |= 1;
                    break;
                case 1:
                    userId = composite.decodeLongElement(descriptor, 1);
                    bitMask |= 2;
                    break;
                case 2:
                    createdAt = composite.decodeLongElement(descriptor, 2);
                    bitMask |= 4;
                    break;
                // Any index other than 0..2 aborts decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // The mask tells the constructor which values were read: 1 for id, 2 for user_id, 4 for
        // created_at, so all three together give 7.
        return new DeleteProfileApiResponse(bitMask, id, userId, createdAt);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object value) {
        DeleteProfileApiResponse dto = (DeleteProfileApiResponse) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dto, "value");
        SerialDescriptor descriptor = DeleteProfileApiResponseSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Written in descriptor order with no element skipped.
        composite.encodeLongElement(descriptor, 0, dto.id);
        composite.encodeLongElement(descriptor, 1, dto.userId);
        composite.encodeLongElement(descriptor, 2, dto.createdAt);
        composite.endStructure(descriptor);
    }

    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // instance is created first because the descriptor is built with it as owner.
        DeleteProfileApiResponseSerializer seriazizer = new DeleteProfileApiResponseSerializer();
        instance = seriazizer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.telvotia.esys.shared.auth.net.dto.DeleteProfileApiResponse",
                (GeneratedSerializer) seriazizer,
                3
        );
        // false marks each element as required; these snake_case names are the wire keys for id,
        // userId and createdAt.
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("user_id", false);
        generatedDescriptor.addElement("created_at", false);
        descriptor = (SerialDescriptor) generatedDescriptor;
    }

}
