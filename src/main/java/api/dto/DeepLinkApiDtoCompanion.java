package api.dto;

public final class DeepLinkApiDtoCompanion {

   /**
    * Always returns the same singleton instance.
    */
   public final ki.b_2 serializer() {
      return DeepLinkApiDtoSerializer.INSTANCE;
   }
}
