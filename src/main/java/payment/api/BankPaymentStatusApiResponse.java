/*
 * Immutable response carrying a payment id and a status string, decoded and encoded by
 * BankPaymentStatusApiResponseSerializer, which Companion exposes. The constructor receives the
 * serializer's mask of fields read and rejects the object unless both were present. equals,
 * hashCode and toString cover both fields.
 */
package payment.api;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class BankPaymentStatusApiResponse {
   public final long paymentId;
   public final String status;
   public static final BankPaymentStatusApiResponseCompanion Companion = new BankPaymentStatusApiResponseCompanion();

   // seen is the bit mask of the fields present in the decoded input
   public BankPaymentStatusApiResponse(int seen, long paymentId, String status) {
      // Mask 3 holds bit 1 for payment_id and bit 2 for status. For example, seen=1 gives 1&3=1,
      // not 3, so status is reported missing.
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, BankPaymentStatusApiResponseSerializer.INSTANCE.getDescriptor());
         // Never reached, because the call above always throws; it lets Java treat this branch as
         // ending, so the final fields need not be assigned on it.
         throw null;
      } else {
         this.paymentId = paymentId;
         this.status = status;
      }
   }

   public final String toString() {
      return new StringBuilder("BankPaymentStatusApiResponse(paymentId=").append(this.paymentId).append(", status=").append(this.status).append(")").toString();
   }

   public final int hashCode() {
      // Computes h(paymentId)*31 + h(status); status must be non-null, as its hashCode is called
      // directly.
      int hash = Long.hashCode(this.paymentId) * 31;
      return this.status.hashCode() + hash;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BankPaymentStatusApiResponse)) {
         return false;
      } else {
         BankPaymentStatusApiResponse that = (BankPaymentStatusApiResponse)other;
         if (this.paymentId != that.paymentId) {
            return false;
         } else {
            return Intrinsics.areEqual(this.status, that.status);
         }
      }
   }
}
