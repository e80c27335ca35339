/*
 * Converts NotificationDeeplinkApiDto to and from a kotlinx.serialization format through one
 * singleton. A static two-element descriptor fixes the indices used by childSerializers, the
 * decode loop and serialize. deserialize reads the two strings into locals, records each index in
 * a mask, and passes both to the constructor, which throws unless both arrived.
 */
package app.notification2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class NotificationDeeplinkApiDtoSerializer implements GeneratedSerializer {
    public static final NotificationDeeplinkApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is set first because the descriptor is constructed with this serializer as its
        // owner.
        NotificationDeeplinkApiDtoSerializer serializer = new NotificationDeeplinkApiDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.notification.net.dto.NotificationDeeplinkApiDto", serializer, 2);
        // Element 0 is keyed title on the wire but fills the text field; both elements are
        // required.
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("deeplink", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // The result is ignored, so reading always goes through the index loop below.
        beginStructure.decodeSequentially();
        String text = null;
        boolean reading = true;
        // bit n is set once element n has been decoded
        int seenMask = 0;
        String deeplink = null;
        while (reading) {
            // -1 signals the end of the structure; any index other than 0 or 1 throws.
            int index = beginStructure.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                text = beginStructure.decodeStringElement(descriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                deeplink = beginStructure.decodeStringElement(descriptor, 1);
                seenMask |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(descriptor);
        // The mask is 3 when both strings were read. A missing deeplink key leaves 1, and the
        // constructor rejects it.
        return new NotificationDeeplinkApiDto(seenMask, text, deeplink);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        NotificationDeeplinkApiDto value = (NotificationDeeplinkApiDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // Writes both strings in descriptor order; text goes under index 0, so it is keyed title.
        beginStructure.encodeStringElement(descriptor, 0, value.text);
        beginStructure.encodeStringElement(descriptor, 1, value.deeplink);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so this returns an empty serializer array.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
