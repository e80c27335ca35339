/*
 * Request parameters pairing a PaginationApiRequest with a startFrom and an endTo string. The
 * mask-checked constructor serves decoding, while the plain constructor builds requests directly
 * with no check. equals, hashCode and toString cover all three fields.
 */
package statistics.net.dto;

import kotlinx.serialization.Serializable;

import api.dto.PaginationApiRequest;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PaymentRequestApiDto {
    public static final PaymentRequestApiDtoCompanion Companion = new PaymentRequestApiDtoCompanion();
    public final PaginationApiRequest pagination;
    public final String startFrom;
    public final String endTo;

    // Used by the generated serializer; seen1 has one bit per decoded field
    public PaymentRequestApiDto(int seen1, PaginationApiRequest pagination, String startFrom, String endTo) {
        // 7 means all three elements were decoded; for example, a body without end_to yields 3 and
        // fails.
        if ((seen1 & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, PaymentRequestApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.pagination = pagination;
        this.startFrom = startFrom;
        this.endTo = endTo;
    }

    /**
     * Performs no null or format checks, so the caller must pass non-null values, because hashCode
     * dereferences all three.
     */
    public PaymentRequestApiDto(PaginationApiRequest pagination, String startFrom, String endTo) {
        this.pagination = pagination;
        this.startFrom = startFrom;
        this.endTo = endTo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaymentRequestApiDto)) {
            return false;
        } else {
            PaymentRequestApiDto that = (PaymentRequestApiDto) other;
            if (!Intrinsics.areEqual(this.pagination, that.pagination)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startFrom, that.startFrom)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.endTo, that.endTo);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes with the factor 31 in declaration order, so equal objects give
        // equal hashes, since equals compares the same three fields.
        int result = this.pagination.hashCode();
        result = result * 31 + this.startFrom.hashCode();
        result = result * 31 + this.endTo.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "PaymentRequestApiDto(pagination=" + this.pagination + ", startFrom=" + this.startFrom + ", endTo=" + this.endTo + ")";
    }
}
