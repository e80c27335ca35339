/*
 * Wraps a single non-null StatementMapper in a final field.
 */
package app.attachment;

import app.mapping.StatementMapper;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentHolder {

    public final StatementMapper attachmentMapper;

    // Every variant stores the same mapper.
    public AttachmentHolder(StatementMapper attachmentMapper, int variant) {
        // The variant number only selects a branch. Each branch throws on a null mapper before
        // assigning it, so construction fails the same way for any variant.
        if (variant != 1) {
            if (variant != 2) {
                Intrinsics.checkNotNullParameter(attachmentMapper, "attachmentMapper");
                this.attachmentMapper = attachmentMapper;
                return;
            }
            Intrinsics.checkNotNullParameter(attachmentMapper, "attachmentMapper");
            this.attachmentMapper = attachmentMapper;
            return;
        }
        Intrinsics.checkNotNullParameter(attachmentMapper, "attachmentMapper");
        this.attachmentMapper = attachmentMapper;
    }
}
