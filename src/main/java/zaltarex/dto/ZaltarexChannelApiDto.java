/*
 * Channel value with a string id, plus a name and an image that may be null. Equality compares all
 * three fields, and hashing gives a null name or image the value 0. Its only constructor takes the
 * seen mask built by its serializer. It requires all three keys to have been read, even when their
 * values are null.
 */
package zaltarex.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class ZaltarexChannelApiDto {
    public static final ZaltarexChannelApiDtoCompanion Companion = new ZaltarexChannelApiDtoCompanion();

    public final String id;

    public final String image;

    public final String name;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZaltarexChannelApiDto)) {
            return false;
        }
        ZaltarexChannelApiDto zaltarexChannelApiDto = (ZaltarexChannelApiDto) other;
        return Intrinsics.areEqual(this.id, zaltarexChannelApiDto.id) && Intrinsics.areEqual(this.name, zaltarexChannelApiDto.name) && Intrinsics.areEqual(this.image, zaltarexChannelApiDto.image);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.id.hashCode() * 31;
        String str = this.name;
        // Example: id "a" (hash 97) with a null name and a null image gives (97*31 + 0)*31 + 0 =
        // 93217.
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.image;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ZaltarexChannelApiDto(id=" + this.id + ", name=" + this.name + ", image=" + this.image + ")";
    }

    public ZaltarexChannelApiDto(int seen1, String id, String name, String image) {
        // Mask 7 covers bits 0, 1 and 2 for id, name and image. If the input has no image key,
        // seen1 = 3 and the constructor throws. An explicit null image still sets the bit.
        if (7 != (seen1 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, ZaltarexChannelApiDtoSerializer.instance.getDescriptor());
        }
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
