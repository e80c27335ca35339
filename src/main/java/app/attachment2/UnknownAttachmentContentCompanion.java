/*
 * Returns the single shared serializer for UnknownAttachmentContent, so callers need not reach
 * INSTANCE directly.
 */
package app.attachment2;

import kotlinx.serialization.KSerializer;

public final class UnknownAttachmentContentCompanion {
    public final KSerializer<UnknownAttachmentContent> serializer() {
        return UnknownAttachmentContentSerializer.INSTANCE;
    }
}
