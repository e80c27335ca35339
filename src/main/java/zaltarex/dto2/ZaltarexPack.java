/*
 * Describes one pack as an immutable value. It holds ids, the owning service, a name, a service
 * type, a cost, an old-marker flag, an optional description and an optional ServiceExtension. Only
 * name is null-checked on construction. packId, description and extension may be null, and
 * equality, hashing and toString all handle that.
 */
package zaltarex.dto2;

import kotlin.jvm.internal.Intrinsics;
import app.service.model.ServiceExtension;

public final class ZaltarexPack {

    public final long id;

    /**
     * A boxed Long, so a pack may have no packId. It compares through Intrinsics.areEqual and
     * hashes as 0 when null.
     */
    public final Long packId;

    public final long serviceId;

    public final String name;

    public final long serviceType;

    public final double cost;

    public final boolean isOld;

    public final String description;

    public final ServiceExtension extension;

    public ZaltarexPack(long id, Long packId, long serviceId, String name, long serviceType, double cost, boolean isOld, String description, ServiceExtension extension) {
        // A null name fails here, before any field is set.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.packId = packId;
        this.serviceId = serviceId;
        this.name = name;
        this.serviceType = serviceType;
        this.cost = cost;
        this.isOld = isOld;
        this.description = description;
        this.extension = extension;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZaltarexPack)) {
            return false;
        }
        ZaltarexPack zaltarexPack = (ZaltarexPack) obj;
        // cost compares with Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which is
        // consistent with Double.hashCode.
        return this.id == zaltarexPack.id && Intrinsics.areEqual(this.packId, zaltarexPack.packId) && this.serviceId == zaltarexPack.serviceId && Intrinsics.areEqual(this.name, zaltarexPack.name) && this.serviceType == zaltarexPack.serviceType && Double.compare(this.cost, zaltarexPack.cost) == 0 && this.isOld == zaltarexPack.isOld && Intrinsics.areEqual(this.description, zaltarexPack.description) && Intrinsics.areEqual(this.extension, zaltarexPack.extension);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each field, in declaration order, is added and then multiplied by 31, except the last
        // field, extension, which is added without a multiply. A null packId, description or
        // extension contributes 0.
        int idHash = Long.hashCode(this.id) * 31;
        Long packId = this.packId;
        int packIdHash = (idHash + (packId == null ? 0 : packId.hashCode())) * 31;
        int serviceIdHash = (packIdHash + Long.hashCode(this.serviceId)) * 31;
        int nameHash = (serviceIdHash + this.name.hashCode()) * 31;
        int serviceTypeHash = (nameHash + Long.hashCode(this.serviceType)) * 31;
        int costHash = (serviceTypeHash + Double.hashCode(this.cost)) * 31;
        int isOldHash = (costHash + Boolean.hashCode(this.isOld)) * 31;
        String description = this.description;
        int descriptionHash = (isOldHash + (description == null ? 0 : description.hashCode())) * 31;
        ServiceExtension extension = this.extension;
        return descriptionHash + (extension != null ? extension.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ZaltarexPack(id=" + this.id + ", packId=" + this.packId + ", serviceId=" + this.serviceId + ", name=" + this.name + ", serviceType=" + this.serviceType + ", cost=" + this.cost + ", isOld=" + this.isOld + ", description=" + this.description + ", extension=" + this.extension + ")";
    }
}
