package api.dto;

public final class PaginationApiRequestCompanion {

   /**
    * Returns the shared singleton rather than a new serializer.
    */
   public final ki.b_2 serializer() {
      return PaginationApiRequestSerializer.INSTANCE;
   }
}
