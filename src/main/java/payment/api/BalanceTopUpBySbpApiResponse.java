/*
 * Immutable response carrying a payment id, a qr id, a qr URL and a payment URL, decoded and
 * encoded by BalanceTopUpBySbpApiResponseSerializer, which Companion exposes. The constructor
 * receives the serializer's mask of fields read and refuses to build the object unless all four
 * were present. equals, hashCode and toString each cover all four fields.
 */
package payment.api;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class BalanceTopUpBySbpApiResponse {
   public final long paymentId;
   public final String qrId;
   public final String qrUrl;
   public final String paymentUrl;
   public static final BalanceTopUpBySbpApiResponseCompanion Companion = new BalanceTopUpBySbpApiResponseCompanion();

   // seen is the bit mask of the fields present in the decoded input
   public BalanceTopUpBySbpApiResponse(int seen, long paymentId, String qrId, String qrUrl, String paymentUrl) {
      // Mask 15 holds bits 1, 2, 4 and 8, one per element in index order. For example, seen=11 (no
      // qr_url) gives 11&15=11, not 15, so qr_url is reported missing.
      if (15 != (seen & 15)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 15, BalanceTopUpBySbpApiResponseSerializer.INSTANCE.getDescriptor());
         // Never reached, because the call above always throws; it lets Java treat this branch as
         // ending, so the final fields need not be assigned on it.
         throw null;
      } else {
         this.paymentId = paymentId;
         this.qrId = qrId;
         this.qrUrl = qrUrl;
         this.paymentUrl = paymentUrl;
      }
   }

   public final String toString() {
      return new StringBuilder("BalanceTopUpBySbpApiResponse(paymentId=").append(this.paymentId).append(", qrId=")
              .append(this.qrId).append(", qrUrl=").append(this.qrUrl).append(", paymentUrl=").append(this.paymentUrl).append(")").toString();
   }

   public final int hashCode() {
      // Computes ((h(paymentId)*31 + h(qrId))*31 + h(qrUrl))*31 + h(paymentUrl). Every string
      // field must be non-null, as hashCode is called on each one directly.
      int hash = Long.hashCode(this.paymentId) * 31;
      hash = (hash + this.qrId.hashCode()) * 31;
      hash = (hash + this.qrUrl.hashCode()) * 31;
      return this.paymentUrl.hashCode() + hash;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BalanceTopUpBySbpApiResponse)) {
         return false;
      } else {
         BalanceTopUpBySbpApiResponse that = (BalanceTopUpBySbpApiResponse)other;
         if (this.paymentId != that.paymentId) {
            return false;
         } else if (!Intrinsics.areEqual(this.qrId, that.qrId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.qrUrl, that.qrUrl)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.paymentUrl, that.paymentUrl);
         }
      }
   }
}
