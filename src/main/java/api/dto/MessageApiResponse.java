/*
 * Carries a single required message string from an API reply. MessageApiResponseSerializer decodes
 * it and passes a one-bit presence mask to the constructor, which throws if the message element
 * never appeared.
 */
package api.dto;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class MessageApiResponse {

   public static final MessageApiResponseCompanion Companion = new MessageApiResponseCompanion();
   public final String message;

   /**
    * bitMask is 1 when message was decoded and 0 when it was absent; only the lowest bit is
    * checked.
    */
   public MessageApiResponse(int bitMask, String message) {
      // the single field is required; the helper throws when it is missing
      if (1 != (bitMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(bitMask, 1, MessageApiResponseSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.message = message;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MessageApiResponse)) {
         return false;
      } else {
         MessageApiResponse otherResponse = (MessageApiResponse)other;
         return Intrinsics.areEqual(this.message, otherResponse.message);
      }
   }

   @Override
   public int hashCode() {
      // Equality and hashing rest on message alone, and hashCode expects it to be non-null.
      return this.message.hashCode();
   }

   @Override
   public String toString() {
      return new StringBuilder("MessageApiResponse(message=").append(this.message).append(")").toString();
   }
}
