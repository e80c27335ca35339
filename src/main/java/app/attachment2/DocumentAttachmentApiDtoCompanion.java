/*
 * Returns the single DocumentAttachmentApiDto serializer so callers can encode and decode it.
 */
package app.attachment2;

import kotlinx.serialization.KSerializer;

public final class DocumentAttachmentApiDtoCompanion {
    public final KSerializer serializer() {
        return DocumentAttachmentApiDtoSerializer.INSTANCE;
    }
}
