/*
 * Wraps one AttachmentUploader reference exactly as passed, null included.
 */
package app.holder3;

import app.attachment3.AttachmentUploader;

public final class ReferenceHolder {

    public final AttachmentUploader value;

    public ReferenceHolder(AttachmentUploader value) {
        this.value = value;
    }
}
