/*
 * Immutable value holding a feedback submission: a topic, a contact email, message text, an
 * operating-system string, a numeric user id and a phone number. Callers build it with the
 * six-argument constructor. FeedbackApiRequestSerializer builds it through the mask constructor
 * when decoding, and reads the public final fields back when encoding. equals, hashCode and
 * toString cover all six fields in the same order, so two requests with identical field values
 * compare equal and hash alike.
 */
package feedback;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;



import phonenumber.dto.PhoneNumberApiDto;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class FeedbackApiRequest {
   /**
    * Holder whose serializer() returns FeedbackApiRequestSerializer.INSTANCE, so callers reach the
    * serializer through the class.
    */
   public static final FeedbackApiRequestCompanion Companion = new FeedbackApiRequestCompanion();
   public final String email;
   public final String message;
   public final String operationSystem;
   public final PhoneNumberApiDto phoneNumber;
   public final FeedbackTopicApiDto topic;
   public final long userId;

   /**
    * Only email and message are checked for null; topic, operationSystem and phoneNumber are
    * stored as given.
    */
   public FeedbackApiRequest(FeedbackTopicApiDto topic, String email, String message, String operationSystem, long userId, PhoneNumberApiDto phoneNumber) {
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(message, "message");
      this.topic = topic;
      this.email = email;
      this.message = message;
      this.operationSystem = operationSystem;
      this.userId = userId;
      this.phoneNumber = phoneNumber;
   }

   // Used by the serializer; each bit of the mask marks a decoded field.
   public FeedbackApiRequest(int mask, FeedbackTopicApiDto topic, String email, String message, String operationSystem, long userId, PhoneNumberApiDto phoneNumber) {
      // 63 is binary 111111, one bit per element in descriptor order: topic 1, email 2, message 4,
      // operationSystem 8, userId 16, phone 32. If the input lacks user_id, the mask is 47 and the
      // missing-field exception is raised.
      if (63 != (mask & 63)) {
         PluginExceptionsKt.throwMissingFieldException(mask, 63, FeedbackApiRequestSerializer.INSTANCE.getDescriptor());
         // throwMissingFieldException raises the exception itself; this throw ends the branch so
         // the final fields need no assignment on this path.
         throw null;
      } else {
         this.topic = topic;
         this.email = email;
         this.message = message;
         this.operationSystem = operationSystem;
         this.userId = userId;
         this.phoneNumber = phoneNumber;
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FeedbackApiRequest)) {
         return false;
      } else {
         FeedbackApiRequest request = (FeedbackApiRequest)other;
         // areEqual treats two nulls as equal and otherwise uses equals; userId is compared as a
         // primitive.
         if (!Intrinsics.areEqual(this.topic, request.topic)) {
            return false;
         } else if (!Intrinsics.areEqual(this.email, request.email)) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, request.message)) {
            return false;
         } else if (!Intrinsics.areEqual(this.operationSystem, request.operationSystem)) {
            return false;
         } else if (this.userId != request.userId) {
            return false;
         } else {
            return Intrinsics.areEqual(this.phoneNumber, request.phoneNumber);
         }
      }
   }

   public int hashCode() {
      // Each step multiplies the running value by 31 and adds the next field's hash, in the same
      // field order that equals checks.
      int topicHash = this.topic.hashCode();
      int result = (topicHash * 31 + this.email.hashCode()) * 31;
      result = (result + this.message.hashCode()) * 31;
      result = (result + this.operationSystem.hashCode()) * 31;
      result = (result + Long.hashCode(this.userId)) * 31;
      return result + this.phoneNumber.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("FeedbackApiRequest(topic=");
      builder.append(this.topic);
      builder.append(", email=");
      builder.append(this.email);
      builder.append(", message=");
      builder.append(this.message);
      builder.append(", operationSystem=");
      builder.append(this.operationSystem);
      builder.append(", userId=");
      builder.append(this.userId);
      builder.append(", phoneNumber=");
      builder.append(this.phoneNumber);
      builder.append(")");
      return builder.toString();
   }
}
