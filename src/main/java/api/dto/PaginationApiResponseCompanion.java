package api.dto;

public final class PaginationApiResponseCompanion {

   /**
    * Builds a new serializer on every call; the result is not cached.
    */
   public final <T> ki.b_2 serializer(ki.b_2 typeSerial0) {
      return new PaginationApiResponseSerializer(typeSerial0);
   }
}
