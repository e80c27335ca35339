/*
 * Immutable request for a page of chat message history that pairs a required PaginationApiRequest
 * with an optional message id. One constructor serves decoding and checks which elements arrived;
 * the other builds requests in code and rejects a null pagination. Equality, hashing and text form
 * cover both fields, with pagination compared through its own equals.
 */
package chat.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;

import api.dto.PaginationApiRequest;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;


/**
 * Запрос истории сообщений, полученных и отправленных в чате.
 */
@Serializable
public final class ChatHistoryApiRequest {
    public static final ChatHistoryApiRequestCompanion Companion = new ChatHistoryApiRequestCompanion();

    public final PaginationApiRequest pagination;

    public final Long messageId;

    /**
     * Bits 0 and 1 of seen stand for pagination and messageId; messageId may be null, but its key
     * must still have been read, so seen 1 fails with 1 & 3 = 1.
     */
    public ChatHistoryApiRequest(int seen, PaginationApiRequest paginationApiRequest, Long l) {
        if (3 == (seen & 3)) {
            this.pagination = paginationApiRequest;
            this.messageId = l;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ChatHistoryApiRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    /**
     * Only pagination is checked; a null messageId is stored and later passed to the encoder as
     * null.
     */
    public ChatHistoryApiRequest(PaginationApiRequest paginationApiRequest, Long l) {
        Intrinsics.checkNotNullParameter(paginationApiRequest, "pagination");
        this.pagination = paginationApiRequest;
        this.messageId = l;
    }

    @Override // Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatHistoryApiRequest)) {
            return false;
        }
        ChatHistoryApiRequest chatHistoryApiRequest = (ChatHistoryApiRequest) obj;
        if (!Intrinsics.areEqual(this.pagination, chatHistoryApiRequest.pagination)) {
            return false;
        }
        return Intrinsics.areEqual(this.messageId, chatHistoryApiRequest.messageId);
    }

    @Override // Object
    public int hashCode() {
        int result = this.pagination.hashCode() * 31;
        Long l = this.messageId;
        // A null messageId contributes 0, so hashing relies only on pagination being non-null.
        return result + (l == null ? 0 : l.hashCode());
    }

    @Override // Object
    public String toString() {
        return "ChatHistoryApiRequest(pagination=" + this.pagination + ", messageId=" + this.messageId + ")";
    }
}
