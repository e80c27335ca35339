/*
 * Hands out the shared CityApiDtoSerializer singleton for CityApiDto.
 */
package api.dto;

import kotlinx.serialization.KSerializer;

public final class CityApiDtoCompanion {

   public final KSerializer serializer() {
      return CityApiDtoSerializer.INSTANCE;
   }
}
