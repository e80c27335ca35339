/*
 * Holds one multimedia chat message as thirteen immutable public fields.
 * MultimediaMessageSerializer reads and writes these fields, and callers reach it through the
 * static Companion. Decoding builds instances through the bit-mask constructor, which rejects
 * input that lacks any element. Code that builds messages directly uses the second constructor,
 * which only checks id, file and fileName for null.
 */
package app.serialization.polymorphic;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class MultimediaMessageDataApiDto implements MessageDataApiDto {
    public static final MultimediaMessageCompanion Companion = new MultimediaMessageCompanion();

    public final String id;

    public final String type;

    public final String file;

    public final String fileName;

    public final String thumb;

    public final String emoji;

    /**
     * Nullable, but it is still a required key on input, and an explicit null is accepted.
     */
    public final Long duration;

    public final Long width;

    public final Long height;

    public final String text;

    public final String performer;

    public final String title;

    public final long fileSize;

    // Used by the serializer; seen holds one bit per decoded field, all of which are required.
    public MultimediaMessageDataApiDto(int seen, String id, String type, String file, String fileName, String thumb, String emoji, Long duration, Long width, Long height, String text, String performer, String title, long fileSize) {
        // 8191 sets the low thirteen bits, one per field. For example, input missing only
        // file_size gives seen 4095, whose masked value differs from 8191, so the missing-field
        // exception is thrown and names the absent element from the descriptor.
        if (8191 != (seen & 8191)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 8191, MultimediaMessageSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.type = type;
        this.file = file;
        this.fileName = fileName;
        this.thumb = thumb;
        this.emoji = emoji;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.text = text;
        this.performer = performer;
        this.title = title;
        this.fileSize = fileSize;
    }

    @Override // app.serialization.polymorphic.MessageDataApiDto
    public final String getId() {
        return this.id;
    }

    @Override // app.serialization.polymorphic.MessageDataApiDto
    public final String getType() {
        return this.type;
    }

    /**
     * Throws if id, file or fileName is null; the other reference fields may be null.
     */
    public MultimediaMessageDataApiDto(String id, String type, String file, String fileName, String thumb, String emoji, Long duration, Long width, Long height, String text, String performer, String title, long fileSize) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.id = id;
        this.type = type;
        this.file = file;
        this.fileName = fileName;
        this.thumb = thumb;
        this.emoji = emoji;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.text = text;
        this.performer = performer;
        this.title = title;
        this.fileSize = fileSize;
    }
}
