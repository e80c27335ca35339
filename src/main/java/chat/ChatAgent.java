/*
 * Immutable pair of an agent name, which must not be null, and an optional photo string, compared
 * and hashed by both values.
 */
package chat;

import kotlin.jvm.internal.Intrinsics;

public final class ChatAgent {
    public final String name;
    public final String photo;

    /**
     * A null name is rejected by checkNotNullParameter before any field is set; photo is stored as
     * given, null included.
     */
    public ChatAgent(String name, String photo) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.photo = photo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatAgent)) {
            return false;
        }
        ChatAgent chatAgent = (ChatAgent) obj;
        String name = chatAgent.name;
        if (Intrinsics.areEqual(this.name, name) && Intrinsics.areEqual(this.photo, chatAgent.photo)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the name's hash times 31 plus the photo's hash, with a null photo counting
        // as 0. Name "a" with no photo gives 97 * 31 = 3007.
        int nameHash = this.name.hashCode() * 31;
        String photo = this.photo;
        return nameHash + (photo == null ? 0 : photo.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("ChatAgent(name=").append(this.name).append(", photo=").append(this.photo).append(")").toString();
    }
}
