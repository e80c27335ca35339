/*
 * Immutable pair of a numeric id and a title describing a feedback topic. It has value equality
 * over both fields and a mask constructor that FeedbackTopicApiDtoSerializer uses when decoding.
 */
package feedback;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class FeedbackTopicApiDto {
   public static final FeedbackTopicApiDtoCompanion Companion = new FeedbackTopicApiDtoCompanion();
   public final long id;
   public final String title;

   public FeedbackTopicApiDto(long id, String title) {
      // Rejects a null title; id is a primitive and needs no check.
      Intrinsics.checkNotNullParameter(title, "title");
      this.id = id;
      this.title = title;
   }

   // Used by the serializer; each bit of the mask marks a decoded field.
   public FeedbackTopicApiDto(int mask, long id, String title) {
      // 3 is binary 11: bit 1 for id, bit 2 for title. If only an id was decoded, the mask is 1,
      // so this check fails and the exception names title as missing.
      if (3 != (mask & 3)) {
         PluginExceptionsKt.throwMissingFieldException(mask, 3, FeedbackTopicApiDtoSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.id = id;
         this.title = title;
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FeedbackTopicApiDto)) {
         return false;
      } else {
         FeedbackTopicApiDto topic = (FeedbackTopicApiDto)other;
         // The primitive id is compared first, then the title by equals.
         if (this.id != topic.id) {
            return false;
         } else {
            return Intrinsics.areEqual(this.title, topic.title);
         }
      }
   }

   public int hashCode() {
      // For id 2 and title "a": Long.hashCode(2) is 2, times 31 is 62, plus 97 gives 159.
      return Long.hashCode(this.id) * 31 + this.title.hashCode();
   }

   public String toString() {
      StringBuilder builder = (new StringBuilder("FeedbackTopicApiDto(id=")).append(this.id).append(", title=");
      String title = this.title;
      builder.append(title).append(")");
      return builder.toString();
   }
}
