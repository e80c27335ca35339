package payment.api;

import serializer.EncoderSerializer;

public final class BankPaymentStatusApiResponseCompanion {
   /**
    * Returns the shared singleton serializer, not a new instance.
    */
   public final EncoderSerializer serializer() {
      return BankPaymentStatusApiResponseSerializer.INSTANCE;
   }
}
