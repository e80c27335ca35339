/*
 * Holds one discount entry as immutable public fields: an id, the discount amount, an optional
 * date as a Long, its type, and the service, connection and IxlaVioInfo it relates to. equals,
 * hashCode and toString each walk the same seven fields in declaration order.
 */
package billing;

import app.model.connection.Connection;
import kotlin.jvm.internal.Intrinsics;
import macro.IxlaVioInfo;
import service.ServiceInfo;

/**
 * Immutable discount record. discountDate, discountType, connection and ixlaVioInfo are
 * handled as nullable in equals and hashCode.
 */
public final class Discount {

    public final long id;
    public final float discount;
    public final Long discountDate;
    public final DiscountType discountType;
    public final ServiceInfo service;
    public final Connection connection;
    public final IxlaVioInfo ixlaVioInfo;

    /**
     * Takes arguments in field order and checks nothing; each reference is stored as given, so a
     * caller's null or mutable object ends up in the field unchanged.
     */
    public Discount(long j, float f, Long l, DiscountType discountType, ServiceInfo serviceInfo, Connection connection, IxlaVioInfo ixlaVioInfo) {
        this.id = j;
        this.discount = f;
        this.discountDate = l;
        this.discountType = discountType;
        this.service = serviceInfo;
        this.connection = connection;
        this.ixlaVioInfo = ixlaVioInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Discount)) {
            return false;
        }
        Discount discount = (Discount) obj;
        if (this.id != discount.id) {
            return false;
        }
        // Float.compare rather than == makes a NaN discount equal to another NaN and tells 0.0f
        // from -0.0f, which matches how Float.hashCode treats them below.
        if (Float.compare(this.discount, discount.discount) != 0) {
            return false;
        }
        // Intrinsics.areEqual returns true for two nulls and otherwise defers to the field's own
        // equals.
        if (!Intrinsics.areEqual(this.discountDate, discount.discountDate)) {
            return false;
        }
        // discountType is compared by reference, not through equals.
        if (this.discountType != discount.discountType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.service, discount.service)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connection, discount.connection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ixlaVioInfo, discount.ixlaVioInfo)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields with the multiplier 31 in declaration order, wrapping silently on int
        // overflow; for example id 1 and discount 0f give 1 * 31 = 31, then (31 + 0) * 31 = 961,
        // before discountDate is added.
        int hashCode = Long.hashCode(this.id) * 31;
        int iCombineFloat = (hashCode + Float.hashCode(this.discount)) * 31;
        Long l = this.discountDate;
        int iHashCode = (iCombineFloat + (l == null ? 0 : l.hashCode())) * 31;
        DiscountType discountType = this.discountType;
        int iHashCode2 = (this.service.hashCode() + ((iHashCode + (discountType == null ? 0 : discountType.hashCode())) * 31)) * 31;
        Connection connection = this.connection;
        int iHashCode3 = (iHashCode2 + (connection == null ? 0 : connection.hashCode())) * 31;
        IxlaVioInfo ixlaVioInfo = this.ixlaVioInfo;
        return iHashCode3 + (ixlaVioInfo != null ? ixlaVioInfo.hashCode() : 0);
    }

    public final String toString() {
        // Prints every field in declaration order through each object's own toString, for example
        // Discount(id=1, discount=0.5, discountDate=null, ...).
        return "Discount(id=" + this.id + ", discount=" + this.discount + ", discountDate=" + this.discountDate + ", discountType=" + this.discountType + ", service=" + this.service + ", connection=" + this.connection + ", ixlaVioInfo=" + this.ixlaVioInfo + ")";
    }
}
