/*
 * Holds a chat agent's name and optional photo as an immutable value whose only constructor takes
 * the decoding bit mask, so instances come from ChatAgentApiDtoSerializer.deserialize or from
 * callers that supply a full mask; equality, hashing and text form cover both fields.
 */
package chat.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;


/**
 * Агент чата
 */
@Serializable
public final class ChatAgentApiDto {
    public static final ChatAgentApiDtoCompanion Companion = new ChatAgentApiDtoCompanion();

    public final String name;

    public final String photo;

    /**
     * seen marks which elements were read, with bit 0 for name and bit 1 for photo; both bits are
     * required, so seen 1 (photo absent) gives 1 & 3 = 1 and throws, even though photo itself may
     * hold null.
     */
    public ChatAgentApiDto(int seen, String name, String photo) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ChatAgentApiDtoSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this statement lets Java see that the
            // branch ends, so the final fields below stay definitely assigned.
            throw null;
        }
        this.name = name;
        this.photo = photo;
    }

    @Override // Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatAgentApiDto)) {
            return false;
        }
        ChatAgentApiDto chatAgentApiDto = (ChatAgentApiDto) obj;
        if (!Intrinsics.areEqual(this.name, chatAgentApiDto.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.photo, chatAgentApiDto.photo);
    }

    @Override // Object
    public int hashCode() {
        // name is hashed without a null check, relying on decodeStringElement having supplied a
        // non-null string; a null photo adds 0.
        int result = this.name.hashCode() * 31;
        String photo = this.photo;
        return result + (photo == null ? 0 : photo.hashCode());
    }

    @Override // Object
    public String toString() {
        StringBuilder sb = new StringBuilder("ChatAgentApiDto(name=");
        sb.append(this.name);
        sb.append(", photo=");
        return sb.append(this.photo).append(")").toString();
    }
}
