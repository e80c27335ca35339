/*
 * Hands out IxlaVioInfoApiDtoSerializer.INSTANCE, typed as a KSerializer of IxlaVioInfoApiDto.
 */
package ixlavio;

import kotlinx.serialization.KSerializer;

public final class IxlaVioInfoApiDtoCompanion {
   public final KSerializer<IxlaVioInfoApiDto> serializer() {
      return (KSerializer)IxlaVioInfoApiDtoSerializer.INSTANCE;
   }
}
