/*
 * Gives callers the single shared ContractApiDtoSerializer instance for ContractApiDto.
 */
package app.contract2;

import kotlinx.serialization.KSerializer;

public final class ContractApiDtoCompanion {
   public final KSerializer serializer() {
      return ContractApiDtoSerializer.INSTANCE;
   }
}
