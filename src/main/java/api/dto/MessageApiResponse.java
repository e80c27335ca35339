package api.dto;

import hf.i0_2;

@ki.h_2
public final class MessageApiResponse {

   public static final MessageApiResponseCompanion Companion = new MessageApiResponseCompanion();
   public final String message;

   /**
    * Example: an object without "message" leaves the mask at 0, and 0 & 1 != 1 fails the check.
    */
   public MessageApiResponse(int bitMask, String message) {
      // the single field is required; the helper throws when it is missing
      if (1 != (bitMask & 1)) {
         i0_2.D1(bitMask, 1, MessageApiResponseSerializer.INSTANCE.getDescriptor());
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
         return td.a_2.i(this.message, otherResponse.message);
      }
   }

   @Override
   public int hashCode() {
      // A null message throws a NullPointerException here, since hashCode is called on it
      // directly.
      return this.message.hashCode();
   }

   @Override
   public String toString() {
      return ag.f_2.t(new StringBuilder("MessageApiResponse(message="), this.message, ")");
   }
}
