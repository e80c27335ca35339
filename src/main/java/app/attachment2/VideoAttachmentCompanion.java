/*
 * Returns the shared VideoAttachmentSerializer instance used to encode and decode VideoAttachment.
 */
package app.attachment2;

import kotlinx.serialization.KSerializer;

public final class VideoAttachmentCompanion {
    public final KSerializer serializer() {
        return VideoAttachmentSerializer.INSTANCE;
    }
}
