/*
 * Returns the shared MessageApiResponseSerializer singleton for MessageApiResponse.
 */
package api.dto;

import kotlinx.serialization.KSerializer;

public final class MessageApiResponseCompanion {

   public final KSerializer serializer() {
      return MessageApiResponseSerializer.INSTANCE;
   }
}
