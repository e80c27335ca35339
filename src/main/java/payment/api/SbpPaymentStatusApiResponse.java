package payment.api;

import app.support.EdgeToEdgeBase;
import app.text.DoubleHashHelper;

@ki.h_2
public final class SbpPaymentStatusApiResponse {
   public final String status;
   public static final SbpPaymentStatusApiResponseCompanion Companion = new SbpPaymentStatusApiResponseCompanion();

   // seen is the bit mask of the fields present in the decoded input
   public SbpPaymentStatusApiResponse(int seen, String status) {
      // seen 0 means status was absent, and 0 & 1 = 0 fails the check.
      if (1 != (seen & 1)) {
         EdgeToEdgeBase.failMissingFields(seen, 1, SbpPaymentStatusApiResponseSerializer.INSTANCE.getDescriptor());
         // If failMissingFields returns, throw null raises a NullPointerException.
         throw null;
      } else {
         this.status = status;
      }
   }

   public final String toString() {
      return DoubleHashHelper.appendAndBuild(new StringBuilder("SbpPaymentStatusApiResponse(status="), this.status, ")");
   }

   public final int hashCode() {
      // status must be non-null here.
      return this.status.hashCode();
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SbpPaymentStatusApiResponse)) {
         return false;
      } else {
         SbpPaymentStatusApiResponse that = (SbpPaymentStatusApiResponse)other;
         return td.a_2.i(this.status, that.status);
      }
   }
}
