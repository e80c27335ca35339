/*
 * Builds a new page serializer around the given element serializer on every call.
 */
package api.dto;

import kotlinx.serialization.KSerializer;

public final class PaginationApiResponseCompanion {

   public final <T> KSerializer serializer(KSerializer typeSerial0) {
      return new PaginationApiResponseSerializer(typeSerial0);
   }
}
