/*
 * Value class identifying an item by a numeric id, a required type and an optional group, with
 * equality, hashing and text form over all three.
 */
package macro;

import kotlin.jvm.internal.Intrinsics;

public final class IxlaVioInfo {
    public final long id;
    public final IxlaVioType type;
    public final IxlaVioGroup group;

    public IxlaVioInfo(long id, IxlaVioType ixlaVioType, IxlaVioGroup ixlaVioGroup) {
        Intrinsics.checkNotNullParameter(ixlaVioType, "type");
        this.id = id;
        this.type = ixlaVioType;
        this.group = ixlaVioGroup;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IxlaVioInfo)) {
            return false;
        }
        IxlaVioInfo ixlaVioInfo = (IxlaVioInfo) obj;
        if (this.id != ixlaVioInfo.id) {
            return false;
        }
        // type and group are compared by reference, so two equal but distinct objects count as
        // different.
        if (this.type != ixlaVioInfo.type) {
            return false;
        }
        if (this.group != ixlaVioInfo.group) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long id = this.id;
        // Computed as 31 * (31 * Long.hashCode(id) + type hash) + group hash, with a null group
        // counting as 0. For example, id 5 gives 31 * (155 + type hash) plus the group hash.
        return (this.group == null ? 0 : this.group.hashCode()) + ((this.type.hashCode() + (Long.hashCode(id) * 31)) * 31);
    }

    public final String toString() {
        return "IxlaVioInfo(id=" + this.id + ", type=" + this.type + ", group=" + this.group + ")";
    }
}
