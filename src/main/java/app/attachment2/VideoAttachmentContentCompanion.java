/*
 * Returns the shared VideoAttachmentContentSerializer instance for VideoAttachmentContent values.
 */
package app.attachment2;

import kotlinx.serialization.KSerializer;

public final class VideoAttachmentContentCompanion {
   public final KSerializer serializer() {
      return VideoAttachmentContentSerializer.INSTANCE;
   }
}
