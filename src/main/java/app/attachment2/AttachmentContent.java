/*
 * Common type for attachment content bodies, each exposing its type string.
 */
package app.attachment2;

import kotlinx.serialization.Serializable;

@Serializable
public interface AttachmentContent {
    public static final AttachmentContentSerializer Companion = AttachmentContentSerializer.INSTANCE;

    String getType();
}
