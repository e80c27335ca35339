/*
 * Immutable response carrying a payment id, an order id and a payment URL, decoded and encoded by
 * BalanceTopUpByBankApiResponseSerializer, which Companion exposes. The constructor receives the
 * serializer's mask of fields read and refuses to build the object unless all three were present.
 * equals, hashCode and toString each cover all three fields.
 */
package payment.api;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class BalanceTopUpByBankApiResponse {
   public final long paymentId;
   public final String orderId;
   public final String paymentUrl;
   public static final BalanceTopUpByBankApiResponseCompanion Companion = new BalanceTopUpByBankApiResponseCompanion();

   // seen is the bit mask of the fields present in the decoded input
   public BalanceTopUpByBankApiResponse(int seen, long paymentId, String orderId, String paymentUrl) {
      // Mask 7 holds bits 1, 2 and 4, one per element in index order. For example, seen=5 (id and
      // URL only) gives 5&7=5, not 7, so the order id is reported missing.
      if (7 != (seen & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, BalanceTopUpByBankApiResponseSerializer.INSTANCE.getDescriptor());
         // Never reached, because the call above always throws; it lets Java treat this branch as
         // ending, so the final fields need not be assigned on it.
         throw null;
      } else {
         this.paymentId = paymentId;
         this.orderId = orderId;
         this.paymentUrl = paymentUrl;
      }
   }

   public final String toString() {
      return new StringBuilder("BalanceTopUpByBankApiResponse(paymentId=").append(this.paymentId).append(", orderId=")
              .append(this.orderId).append(", paymentUrl=").append(this.paymentUrl).append(")").toString();
   }

   public final int hashCode() {
      // Computes (h(paymentId)*31 + h(orderId))*31 + h(paymentUrl). The string fields must be
      // non-null, as hashCode is called on them directly.
      int hash = Long.hashCode(this.paymentId) * 31;
      hash = (hash + this.orderId.hashCode()) * 31;
      return this.paymentUrl.hashCode() + hash;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BalanceTopUpByBankApiResponse)) {
         return false;
      } else {
         BalanceTopUpByBankApiResponse that = (BalanceTopUpByBankApiResponse)other;
         if (this.paymentId != that.paymentId) {
            return false;
         } else if (!Intrinsics.areEqual(this.orderId, that.orderId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.paymentUrl, that.paymentUrl);
         }
      }
   }
}
