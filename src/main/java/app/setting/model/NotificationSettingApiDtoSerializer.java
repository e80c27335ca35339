/*
 * Converts NotificationSettingApiDto to and from any kotlinx.serialization format using a fixed
 * two-element descriptor. The static initializer creates the singleton, then builds the descriptor
 * with element 0 as notification_type and element 1 as is_active, both required. serialize writes
 * the fields by those indices. deserialize accepts them in whatever order the decoder supplies,
 * records each in a bit mask and passes the mask to the DTO constructor, which checks that both
 * arrived.
 */
package app.setting.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.BooleanSerializer;

public final class NotificationSettingApiDtoSerializer implements GeneratedSerializer {
    public static final NotificationSettingApiDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Order must match the descriptor indices: the string serializer for element 0, the
        // boolean one for element 1.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The DTO has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        NotificationSettingApiDtoSerializer notificationSettingApiDtoSerializer = new NotificationSettingApiDtoSerializer();
        INSTANCE = notificationSettingApiDtoSerializer;
        // The element count 2 must equal the number of addElement calls that follow. The singleton
        // is passed in before the descriptor field is set.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.telvotia.esys.shared.setting.net.dto.NotificationSettingApiDto", notificationSettingApiDtoSerializer, 2);
        // false marks the element as not optional, which is what makes the constructor's mask
        // check demand it.
        serialDescriptor.addElement("notification_type", false);
        serialDescriptor.addElement("is_active", false);
        descriptor = serialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        NotificationSettingApiDto notificationSettingApiDto = (NotificationSettingApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(notificationSettingApiDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        // Each element write happens between beginStructure and endStructure on the same
        // descriptor.
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, notificationSettingApiDto.notificationType);
        beginStructure.encodeBooleanElement(serialDescriptor, 1, notificationSettingApiDto.isActive);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.decodeSequentially();
        String notificationType = null;
        boolean running = true;
        int seenMask = 0;
        // These defaults only matter when a field is absent, and in that case the constructor
        // throws anyway.
        boolean isActive = false;
        // Reads elements by index until the decoder reports the end (-1).
        while (running) {
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                notificationType = beginStructure.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                isActive = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                // Any index other than 0, 1 or -1 is not in the descriptor, so decoding stops with
                // UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Passes the mask on instead of checking it here. For input carrying only is_active the
        // mask is 2, so construction fails.
        return new NotificationSettingApiDto(seenMask, notificationType, isActive);
    }
}
