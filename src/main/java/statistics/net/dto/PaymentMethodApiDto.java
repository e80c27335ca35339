/*
 * Describes one payment method with two long ids, a required name and type, and an optional user
 * comment and icon. Instances come from the checked constructor that PaymentMethodApiDtoSerializer
 * calls after decoding. equals, hashCode and toString use all six fields by value, and
 * PaymentApiDto embeds this type.
 */
package statistics.net.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PaymentMethodApiDto {
    public static final PaymentMethodApiDtoCompanion Companion = new PaymentMethodApiDtoCompanion();
    public final long id;
    public final long methodId;
    public final String name;
    public final String type;
    public final String commentForUser;
    public final String icon;

    // Used by the generated serializer; seen1 has one bit per decoded field
    public PaymentMethodApiDto(int seen1, long id, long methodId, String name, String type, String commentForUser, String icon) {
        // 63 requires all six element bits. commentForUser and icon may hold null, yet their
        // elements must still appear, so input lacking icon gives a mask of 31 and fails.
        if ((seen1 & 63) != 63) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, PaymentMethodApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.id = id;
        this.methodId = methodId;
        this.name = name;
        this.type = type;
        this.commentForUser = commentForUser;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaymentMethodApiDto)) {
            return false;
        } else {
            PaymentMethodApiDto that = (PaymentMethodApiDto) other;
            if (this.id != that.id) {
                return false;
            } else if (this.methodId != that.methodId) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, that.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.commentForUser, that.commentForUser)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.icon, that.icon);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.id);
        result = result * 31 + Long.hashCode(this.methodId);
        // name and type are hashed directly because the serializer decodes them as non-null
        // strings; the last two fields are the nullable ones and add 0 when null.
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.type.hashCode();
        result = result * 31 + (this.commentForUser == null ? 0 : this.commentForUser.hashCode());
        result = result * 31 + (this.icon == null ? 0 : this.icon.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "PaymentMethodApiDto(id=" + this.id + ", methodId=" + this.methodId + ", name=" + this.name + ", type=" + this.type + ", commentForUser=" + this.commentForUser + ", icon=" + this.icon + ")";
    }
}
