/*
 * Holds two lists of ZaltarexPack, packs and tariffs, as one immutable response value with
 * list-based equality, hashing and text form.
 */
package zaltarex.dto2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ZaltarexAvailablePacksResponse {

    public final List<ZaltarexPack> packs;

    public final List<ZaltarexPack> tariffs;

    /**
     * Stores the given lists as they are, so later changes made through the caller's references
     * show up here.
     */
    public ZaltarexAvailablePacksResponse(ArrayList packs, ArrayList tariffs) {
        this.packs = packs;
        this.tariffs = tariffs;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZaltarexAvailablePacksResponse)) {
            return false;
        }
        ZaltarexAvailablePacksResponse zaltarexAvailablePacksResponse = (ZaltarexAvailablePacksResponse) obj;
        return Intrinsics.areEqual(this.packs, zaltarexAvailablePacksResponse.packs) && Intrinsics.areEqual(this.tariffs, zaltarexAvailablePacksResponse.tariffs);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // packs is multiplied by 31 before tariffs is added. A null list here throws
        // NullPointerException, while equals accepts nulls through Intrinsics.areEqual.
        return this.tariffs.hashCode() + (this.packs.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ZaltarexAvailablePacksResponse(packs=" + this.packs + ", tariffs=" + this.tariffs + ")";
    }
}
