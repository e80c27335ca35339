/*
 * Pairs a message uuid with an HTTP error code, and its constructor refuses to build unless both
 * values were decoded.
 */
package chat.dto2;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ChatMessageErrorApiDto {
    public static final ChatMessageErrorApiDtoCompanion Companion = new ChatMessageErrorApiDtoCompanion();
    public final long httpErrorCode;
    public final String uuid;

    /**
     * Mask bit 0 is uuid and bit 1 is the code, and i & 3 must equal 3. The parameter list takes
     * the code before the uuid, the reverse of the descriptor's order.
     */
    public ChatMessageErrorApiDto(int i, long j, String str) {
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, ChatMessageErrorApiDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.uuid = str;
        this.httpErrorCode = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatMessageErrorApiDto)) {
            return false;
        }
        ChatMessageErrorApiDto chatMessageErrorApiDto = (ChatMessageErrorApiDto) obj;
        if (!Intrinsics.areEqual(this.uuid, chatMessageErrorApiDto.uuid) || this.httpErrorCode != chatMessageErrorApiDto.httpErrorCode) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is hash(code) + uuid.hashCode() * 31. toString labels the httpErrorCode field
        // as "code".
        return Long.hashCode(this.httpErrorCode) + (this.uuid.hashCode() * 31);
    }

    public final String toString() {
        return "ChatMessageErrorApiDto(uuid=" + this.uuid + ", code=" + this.httpErrorCode + ")";
    }
}
