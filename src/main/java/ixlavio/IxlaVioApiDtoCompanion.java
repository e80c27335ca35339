/*
 * Returns IxlaVioApiDtoSerializer.INSTANCE typed as a KSerializer of IxlaVioApiDto.
 */
package ixlavio;

import kotlinx.serialization.KSerializer;

public final class IxlaVioApiDtoCompanion {
   public final KSerializer<IxlaVioApiDto> serializer() {
      return (KSerializer)IxlaVioApiDtoSerializer.INSTANCE;
   }
}
