/*
 * Describes a payment method: two numeric ids, a display name, a PaymentMethodType, and optional
 * comment and icon strings. The constructor rejects a null name or type, which lets hashCode call
 * those two without null guards while the two optional strings fall back to 0. Payment relies on
 * these equals and hashCode when comparing and hashing payments.
 */
package billing;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethod {

    public final long id;
    public final long methodId;
    public final String name;
    public final PaymentMethodType type;
    public final String commentForUser;
    public final String icon;

    public PaymentMethod(long j, long j2, String str, PaymentMethodType paymentMethodType, String str2, String str3) {
        // checkNotNullParameter throws before any field is assigned when its argument is null, so
        // no instance holds a null name or type.
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(paymentMethodType, "type");
        this.id = j;
        this.methodId = j2;
        this.name = str;
        this.type = paymentMethodType;
        this.commentForUser = str2;
        this.icon = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentMethod)) {
            return false;
        }
        PaymentMethod paymentMethod = (PaymentMethod) obj;
        // Any single differing field ends the comparison; type is compared by reference and the
        // nullable strings through Intrinsics.areEqual.
        if (this.id != paymentMethod.id || this.methodId != paymentMethod.methodId || !Intrinsics.areEqual(this.name, paymentMethod.name) || this.type != paymentMethod.type || !Intrinsics.areEqual(this.commentForUser, paymentMethod.commentForUser) || !Intrinsics.areEqual(this.icon, paymentMethod.icon)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = Long.hashCode(this.id) * 31;
        // Folds id, methodId and name with the multiplier 31 first; type, commentForUser and icon
        // are then added, each step again multiplied by 31.
        int iCombineString = ((hashCode + Long.hashCode(this.methodId)) * 31 + this.name.hashCode()) * 31;
        int iHashCode = (this.type.hashCode() + iCombineString) * 31;
        String str = this.commentForUser;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.icon;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentMethod(id=");
        sb.append(this.id);
        sb.append(", methodId=");
        sb.append(this.methodId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", commentForUser=");
        sb.append(this.commentForUser);
        sb.append(", icon=");
        return sb.append(this.icon).append(")").toString();
    }
}
