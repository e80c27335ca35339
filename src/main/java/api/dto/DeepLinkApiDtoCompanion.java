/*
 * Returns the single shared DeepLinkApiDtoSerializer used for DeepLinkApiDto.
 */
package api.dto;

import kotlinx.serialization.KSerializer;

public final class DeepLinkApiDtoCompanion {

   public final KSerializer serializer() {
      return DeepLinkApiDtoSerializer.INSTANCE;
   }
}
