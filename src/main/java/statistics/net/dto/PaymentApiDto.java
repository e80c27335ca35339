/*
 * Carries one payment record: two ids, a float sum, a long payment date, a nested payment method
 * and an optional url. PaymentApiDtoSerializer.deserialize sets one bit per decoded element and
 * passes that mask to the checked constructor. equals, hashCode and toString compare and print all
 * six fields by value.
 */
package statistics.net.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PaymentApiDto {
    public static final PaymentApiDtoCompanion Companion = new PaymentApiDtoCompanion();
    public final long id;
    public final long accountId;
    public final float sum;
    public final long paymentDate;
    public final PaymentMethodApiDto paymentMethod;
    public final String url;

    // Used by the generated serializer; seen1 has one bit per decoded field
    public PaymentApiDto(int seen1, long id, long accountId, float sum, long paymentDate, PaymentMethodApiDto paymentMethod, String url) {
        // 63 is binary 111111, so each of the six elements, url included, must have been read. url
        // may hold null, but its element is still required, so a mask of 31 fails.
        if ((seen1 & 63) != 63) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, PaymentApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.id = id;
        this.accountId = accountId;
        this.sum = sum;
        this.paymentDate = paymentDate;
        this.paymentMethod = paymentMethod;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaymentApiDto)) {
            return false;
        } else {
            PaymentApiDto that = (PaymentApiDto) other;
            if (this.id != that.id) {
                return false;
            } else if (this.accountId != that.accountId) {
                return false;
            } else if (Float.compare(this.sum, that.sum) != 0) {
                return false;
            } else if (this.paymentDate != that.paymentDate) {
                return false;
            } else if (!Intrinsics.areEqual(this.paymentMethod, that.paymentMethod)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.url, that.url);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.id);
        result = result * 31 + Long.hashCode(this.accountId);
        result = result * 31 + Float.hashCode(this.sum);
        result = result * 31 + Long.hashCode(this.paymentDate);
        result = result * 31 + this.paymentMethod.hashCode();
        // url is the only field hashed with a null guard because it is the only nullable one; a
        // null url adds 0.
        result = result * 31 + (this.url == null ? 0 : this.url.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "PaymentApiDto(id=" + this.id + ", accountId=" + this.accountId + ", sum=" + this.sum + ", paymentDate=" + this.paymentDate + ", paymentMethod=" + this.paymentMethod + ", url=" + this.url + ")";
    }
}
