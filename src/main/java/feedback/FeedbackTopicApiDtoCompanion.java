/*
 * Gives access to FeedbackTopicApiDtoSerializer.INSTANCE through serializer().
 */
package feedback;

import kotlinx.serialization.KSerializer;

public final class FeedbackTopicApiDtoCompanion {
   public final KSerializer serializer() {
      return (KSerializer)FeedbackTopicApiDtoSerializer.INSTANCE;
   }
}
