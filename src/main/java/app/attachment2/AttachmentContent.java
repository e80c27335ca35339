package app.attachment2;

/**
 * Implemented by DocumentAttachmentContentApiDto. Companion exposes this interface's codec
 * singleton.
 */
@serial.SerializableModel
public interface AttachmentContent {
    public static final AttachmentContentSerializer Companion = AttachmentContentSerializer.INSTANCE;

    String getType();
}
