/*
 * Pack value holding two ids, a name, a service type, a cost, an old flag, an optional
 * description, a nested ZaltarexParamsApiDto and an optional ServiceExtensionApiDto. Equality and
 * hashing cover all nine fields. Its only constructor takes the seen mask from its serializer. It
 * requires the first eight elements and sets extension to null unless bit 8 shows that extension
 * was read.
 */
package zaltarex.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import app.service.dto.ServiceExtensionApiDto;

import kotlinx.serialization.Serializable;

@Serializable
public final class ZaltarexPackApiDto {
    public static final ZaltarexPackApiDtoCompanion Companion = new ZaltarexPackApiDtoCompanion();

    public final double cost;

    public final String description;

    public final ServiceExtensionApiDto extension;

    public final long id;

    public final boolean isOld;

    public final String name;

    public final ZaltarexParamsApiDto zaltarexParams;

    public final long serviceId;

    public final long serviceType;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZaltarexPackApiDto)) {
            return false;
        }
        ZaltarexPackApiDto zaltarexPackApiDto = (ZaltarexPackApiDto) other;
        // cost is compared with Double.compare, so two NaN costs are equal and 0.0 differs from
        // -0.0, consistent with Double.hashCode below.
        return this.id == zaltarexPackApiDto.id && this.serviceId == zaltarexPackApiDto.serviceId && Intrinsics.areEqual(this.name, zaltarexPackApiDto.name) && this.serviceType == zaltarexPackApiDto.serviceType && Double.compare(this.cost, zaltarexPackApiDto.cost) == 0 && this.isOld == zaltarexPackApiDto.isOld && Intrinsics.areEqual(this.description, zaltarexPackApiDto.description) && Intrinsics.areEqual(this.zaltarexParams, zaltarexPackApiDto.zaltarexParams) && Intrinsics.areEqual(this.extension, zaltarexPackApiDto.extension);
    }

    @Override
    public final int hashCode() {
        // The fields are folded in equals order, and the running value is multiplied by 31 before
        // each addition.
        int iHashCode = ((((((((((Long.hashCode(this.id) * 31) + Long.hashCode(this.serviceId)) * 31) + this.name.hashCode()) * 31) + Long.hashCode(this.serviceType)) * 31) + Double.hashCode(this.cost)) * 31) + Boolean.hashCode(this.isOld)) * 31;
        String str = this.description;
        // params contributes Long.hashCode(packId), the same value ZaltarexParamsApiDto.hashCode
        // returns, so hashing agrees with equals on params.
        int iHashCode2 = (((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + Long.hashCode(this.zaltarexParams.packId)) * 31;
        ServiceExtensionApiDto serviceExtensionApiDto = this.extension;
        // A null extension adds 0.
        return iHashCode2 + (serviceExtensionApiDto != null ? serviceExtensionApiDto.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ZaltarexPackApiDto(id=" + this.id + ", serviceId=" + this.serviceId + ", name=" + this.name + ", serviceType=" + this.serviceType + ", cost=" + this.cost + ", isOld=" + this.isOld + ", description=" + this.description + ", zaltarexParams=" + this.zaltarexParams + ", extension=" + this.extension + ")";
    }

    /**
     * The parameters come in a different order from the fields, with cost ahead of seen1; the
     * serializer's deserialize passes them in exactly this order.
     */
    public ZaltarexPackApiDto(double cost, int seen1, long id, long serviceId, long serviceType, String name, String description, ServiceExtensionApiDto serviceExtensionApiDto, ZaltarexParamsApiDto zaltarexParams, boolean isOld) {
        // 255 covers bits 0 to 7, the elements id through params. Example: a pack with no
        // description key lacks bit 6 (64), so seen1 = 255 - 64 = 191 and the constructor throws.
        if (255 != (seen1 & 255)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 255, ZaltarexPackApiDtoSerializer.instance.getDescriptor());
        }
        this.id = id;
        this.serviceId = serviceId;
        this.name = name;
        this.serviceType = serviceType;
        this.cost = cost;
        this.isOld = isOld;
        this.description = description;
        this.zaltarexParams = zaltarexParams;
        // Bit 8 (256) marks extension as read. Without it, the argument is ignored: seen1 = 255
        // leaves extension null, while 511 keeps the argument.
        if ((seen1 & 256) == 0) {
            this.extension = null;
        } else {
            this.extension = serviceExtensionApiDto;
        }
    }
}
