/*
 * Gives access to the single shared serializer for BankPaymentStatusApiResponse.
 */
package payment.api;

import kotlinx.serialization.KSerializer;

public final class BankPaymentStatusApiResponseCompanion {
   public final KSerializer serializer() {
      return BankPaymentStatusApiResponseSerializer.INSTANCE;
   }
}
