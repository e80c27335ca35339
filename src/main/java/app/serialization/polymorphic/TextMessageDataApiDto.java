/*
 * Holds a plain text message, encoded by TextMessageSerializer. Unlike the other message types
 * here, it defines value equality over id, type and text. Decoding must supply all three elements.
 * Direct construction checks id and text for null but lets type be null, which equals, hashCode
 * and toString all tolerate.
 */
package app.serialization.polymorphic;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class TextMessageDataApiDto implements MessageDataApiDto {
    public static final TextMessageCompanion Companion = new TextMessageCompanion();

    public final String id;

    public final String type;

    public final String text;

    // Used by the serializer; seen holds one bit per decoded field, all of which are required.
    public TextMessageDataApiDto(int seen, String id, String type, String text) {
        // 7 covers bits 0 to 2, so missing text alone gives seen 3 and triggers the exception.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, TextMessageSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.type = type;
        this.text = text;
    }

    @Override // app.serialization.polymorphic.MessageDataApiDto
    public final String getId() {
        return this.id;
    }

    @Override // app.serialization.polymorphic.MessageDataApiDto
    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextMessageDataApiDto)) {
            return false;
        }
        TextMessageDataApiDto textMessageDataApiDto = (TextMessageDataApiDto) obj;
        // Intrinsics.areEqual treats two nulls as equal, which matters for type.
        return Intrinsics.areEqual(this.id, textMessageDataApiDto.id) && Intrinsics.areEqual(this.type, textMessageDataApiDto.type) && Intrinsics.areEqual(this.text, textMessageDataApiDto.text);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((id * 31) + type) * 31 + text, with a null type counting as 0.
        // For example, id hash 1, a null type and text hash 2 give 963.
        return this.text.hashCode() + (this.id.hashCode() * 31 + (this.type == null ? 0 : this.type.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextMessageDataApiDto(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", text=");
        return sb.append(this.text).append(")").toString();
    }

    /**
     * Throws if id or text is null; type may be null.
     */
    public TextMessageDataApiDto(String id, String type, String text) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.type = type;
        this.text = text;
    }
}
