/*
 * Returns the shared AddressApiDtoSerializer singleton to callers that ask AddressApiDto.Companion
 * for its serializer.
 */
package app.address2;

import kotlinx.serialization.KSerializer;

public final class AddressApiDtoCompanion {
   public final KSerializer serializer() {
      return AddressApiDtoSerializer.INSTANCE;
   }
}
