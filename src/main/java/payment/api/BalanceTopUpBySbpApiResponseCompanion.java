package payment.api;

import serializer.EncoderSerializer;

public final class BalanceTopUpBySbpApiResponseCompanion {
   /**
    * Returns the shared singleton serializer, not a new instance.
    */
   public final EncoderSerializer serializer() {
      return BalanceTopUpBySbpApiResponseSerializer.INSTANCE;
   }
}
