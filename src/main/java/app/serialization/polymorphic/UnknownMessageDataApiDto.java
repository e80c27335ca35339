/*
 * Holds a message reduced to its id and type, encoded by UnknownMessageSerializer. Both elements
 * are required when decoding, and direct construction only rejects a null id.
 */
package app.serialization.polymorphic;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class UnknownMessageDataApiDto implements MessageDataApiDto {
    public static final UnknownMessageCompanion Companion = new UnknownMessageCompanion();

    public final String id;

    public final String type;

    // Used by the serializer; seen holds one bit per decoded field, all of which are required.
    public UnknownMessageDataApiDto(int seen, String id, String type) {
        // 3 sets bits 0 and 1. Input without type gives seen 1, and 1 & 3 differs from 3, so the
        // missing-field exception is thrown.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, UnknownMessageSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.type = type;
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
     * Throws if id is null; type may be null.
     */
    public UnknownMessageDataApiDto(String id, String type) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.type = type;
    }
}
