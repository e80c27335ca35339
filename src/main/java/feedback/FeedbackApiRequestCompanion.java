/*
 * Exposes FeedbackApiRequestSerializer.INSTANCE through serializer(), typed as a raw KSerializer.
 */
package feedback;

import kotlinx.serialization.KSerializer;

public final class FeedbackApiRequestCompanion {
   public final KSerializer serializer() {
      return (KSerializer)FeedbackApiRequestSerializer.INSTANCE;
   }
}
