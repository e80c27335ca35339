/*
 * Describes a channel by a required id and an optional name and image, as an immutable value with
 * null-aware equality, hashing and text form.
 */
package zaltarex.dto2;

import kotlin.jvm.internal.Intrinsics;

public final class ZaltarexChannel {

    public final String id;

    public final String name;

    public final String image;

    public ZaltarexChannel(String id, String name, String image) {
        // Only id is non-nullable: a null id fails here, while name and image may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
        this.image = image;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZaltarexChannel)) {
            return false;
        }
        ZaltarexChannel zaltarexChannel = (ZaltarexChannel) obj;
        return Intrinsics.areEqual(this.id, zaltarexChannel.id) && Intrinsics.areEqual(this.name, zaltarexChannel.name) && Intrinsics.areEqual(this.image, zaltarexChannel.image);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A null name or image hashes as 0. For example, with both null the result is
        // id.hashCode() * 31 * 31.
        int idHash = this.id.hashCode() * 31;
        String name = this.name;
        int nameHash = (idHash + (name == null ? 0 : name.hashCode())) * 31;
        String image = this.image;
        return nameHash + (image != null ? image.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("ZaltarexChannel(id=").append(this.id).append(", name=").append(this.name).append(", image=").append(this.image).append(")").toString();
    }
}
