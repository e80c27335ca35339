package app.setting.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

import li.g_2;

import serialization.a_2;
import serialization.b_2;
import serialization.c_2;
import serialization.d_2;

import ni.f0_2;
import ni.g1_2;
import ni.i1_2;
import ni.u1_2;

/**
 * Element indexes are fixed by the order names are added to the descriptor: 0 is notification_type
 * and 1 is is_active. serialize, deserialize and childSerializers must all follow that order.
 */
public final class NotificationSettingApiDtoSerializer implements f0_2 {
    public static final NotificationSettingApiDtoSerializer INSTANCE;
    private static final g_2 descriptor;

    @Override
    public ki.b_2[] childSerializers() {
        return new ki.b_2[]{u1_2.a, ni.g_2.a};
    }

    @Override
    public ki.b_2[] typeParametersSerializers() {
        return g1_2.b;
    }

    static {
        NotificationSettingApiDtoSerializer notificationSettingApiDtoSerializer = new NotificationSettingApiDtoSerializer();
        INSTANCE = notificationSettingApiDtoSerializer;
        // The third argument must equal the number of elements added below. Adding a field means
        // raising it and keeping the index order.
        i1_2 serialDescriptor = new i1_2("ru.telvotia.esys.shared.setting.net.dto.NotificationSettingApiDto", notificationSettingApiDtoSerializer, 2);
        serialDescriptor.c("notification_type", false);
        serialDescriptor.c("is_active", false);
        descriptor = serialDescriptor;
    }

    @Override
    public g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(d_2 encoder, Object value) {
        // Writes notificationType at index 0, then isActive at index 1, then closes the structure.
        NotificationSettingApiDto notificationSettingApiDto = (NotificationSettingApiDto) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(notificationSettingApiDto, "value");
        g_2 serialDescriptor = descriptor;
        b_2 beginStructure = encoder.d(serialDescriptor);
        beginStructure.l(0, notificationSettingApiDto.notificationType, serialDescriptor);
        beginStructure.H(serialDescriptor, 1, notificationSettingApiDto.isActive);
        beginStructure.b(serialDescriptor);
    }

    @Override
    public Object deserialize(c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        g_2 serialDescriptor = descriptor;
        a_2 beginStructure = decoder.d(serialDescriptor);
        beginStructure.x();
        String notificationType = null;
        boolean running = true;
        // Each decoded element sets one bit: 1 for notificationType, 2 for isActive. The
        // constructor rejects the value unless both bits are set.
        int seenMask = 0;
        boolean isActive = false;
        // Reads elements by index until the decoder reports the end (-1).
        while (running) {
            int index = beginStructure.j(serialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                notificationType = beginStructure.t(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                isActive = beginStructure.e(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                // An index other than -1, 0 or 1 is rejected rather than skipped.
                throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before construction, so a missing-field failure is raised only
        // after the whole object has been read.
        beginStructure.b(serialDescriptor);
        return new NotificationSettingApiDto(seenMask, notificationType, isActive);
    }
}
