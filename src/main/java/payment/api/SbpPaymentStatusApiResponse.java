/*
 * Immutable response holding a single status string, decoded and encoded by
 * SbpPaymentStatusApiResponseSerializer, which Companion exposes. The constructor rejects the
 * object unless the serializer's mask shows status was read. equals, hashCode and toString use
 * status alone.
 */
package payment.api;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class SbpPaymentStatusApiResponse {
   public final String status;
   public static final SbpPaymentStatusApiResponseCompanion Companion = new SbpPaymentStatusApiResponseCompanion();

   // seen is the bit mask of the fields present in the decoded input
   public SbpPaymentStatusApiResponse(int seen, String status) {
      // Mask 1 is the status bit. seen=0 means the input had no status, so 0&1=0 triggers the
      // missing-field error.
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, SbpPaymentStatusApiResponseSerializer.INSTANCE.getDescriptor());
         // Never reached, because the call above always throws; it lets Java treat this branch as
         // ending, so the final field need not be assigned on it.
         throw null;
      } else {
         this.status = status;
      }
   }

   public final String toString() {
      return new StringBuilder("SbpPaymentStatusApiResponse(status=").append(this.status).append(")").toString();
   }

   public final int hashCode() {
      // status must be non-null, as its hashCode is called directly.
      return this.status.hashCode();
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SbpPaymentStatusApiResponse)) {
         return false;
      } else {
         SbpPaymentStatusApiResponse that = (SbpPaymentStatusApiResponse)other;
         return Intrinsics.areEqual(this.status, that.status);
      }
   }
}
