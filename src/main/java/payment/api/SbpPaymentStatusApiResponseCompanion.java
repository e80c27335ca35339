package payment.api;

import serializer.EncoderSerializer;

public final class SbpPaymentStatusApiResponseCompanion {
   /**
    * Returns the shared singleton serializer, not a new instance.
    */
   public final EncoderSerializer serializer() {
      return SbpPaymentStatusApiResponseSerializer.INSTANCE;
   }
}
