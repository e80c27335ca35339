package api.dto;

public final class CityApiDtoCompanion {

   /**
    * Returns the shared singleton; no new serializer is made per call.
    */
   public final ki.b_2 serializer() {
      return CityApiDtoSerializer.INSTANCE;
   }
}
