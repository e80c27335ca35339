package api.dto;

public final class MessageApiResponseCompanion {

   /**
    * Returns the shared singleton rather than a new serializer.
    */
   public final ki.b_2 serializer() {
      return MessageApiResponseSerializer.INSTANCE;
   }
}
