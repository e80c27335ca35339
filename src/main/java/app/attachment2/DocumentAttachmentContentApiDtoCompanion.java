/*
 * Returns the single DocumentAttachmentContentApiDto serializer so callers can encode and decode
 * it.
 */
package app.attachment2;

import kotlinx.serialization.KSerializer;

public final class DocumentAttachmentContentApiDtoCompanion {
    public final KSerializer serializer() {
        return DocumentAttachmentContentApiDtoSerializer.INSTANCE;
    }
}
