/*
 * Response value that holds two lists of ZaltarexPackApiDto, packs and tariffPacks; equality and
 * hashing use both lists. Its only constructor takes a seen mask, which the serializer passes
 * after decoding. The static serializers array gives that serializer the list serializer for each
 * element.
 */
package zaltarex.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class ZaltarexAvailablePacksApiResponse {
    public static final ZaltarexAvailablePacksApiResponseCompanion Companion = new ZaltarexAvailablePacksApiResponseCompanion();

    public final List<ZaltarexPackApiDto> packs;

    public final List<ZaltarexPackApiDto> tariffPacks;
    /**
     * Index 0 is for packs and index 1 for tariffPacks. The serializer reads this array in
     * childSerializers, serialize and deserialize, so its order must follow the descriptor.
     */
    public static final KSerializer[] serializers = {new ArrayListSerializer(ZaltarexPackApiDtoSerializer.instance), new ArrayListSerializer(ZaltarexPackApiDtoSerializer.instance)};

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZaltarexAvailablePacksApiResponse)) {
            return false;
        }
        ZaltarexAvailablePacksApiResponse zaltarexAvailablePacksApiResponse = (ZaltarexAvailablePacksApiResponse) other;
        return Intrinsics.areEqual(this.packs, zaltarexAvailablePacksApiResponse.packs) && Intrinsics.areEqual(this.tariffPacks, zaltarexAvailablePacksApiResponse.tariffPacks);
    }

    @Override
    public final int hashCode() {
        // Both lists are dereferenced, so hashing needs them to be non-null, whereas equals goes
        // through Intrinsics.areEqual, which accepts nulls.
        return (this.packs.hashCode() * 31) + this.tariffPacks.hashCode();
    }

    @Override
    public final String toString() {
        // tariffPacks is printed under the label tariffs.
        return "ZaltarexAvailablePacksApiResponse(packs=" + this.packs + ", tariffs=" + this.tariffPacks + ")";
    }

    public ZaltarexAvailablePacksApiResponse(int seen1, List list, List list2) {
        // Bit 0 marks packs and bit 1 marks tariff_packs. If either is missing, the mask is 1, 2
        // or 0 and the missing-field exception is thrown.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, ZaltarexAvailablePacksApiResponseSerializer.instance.getDescriptor());
        }
        this.packs = list;
        this.tariffPacks = list2;
    }
}
