/*
 * Immutable payment record: id, owning account id, amount, a long paymentDate, the PaymentMethod
 * used and an optional url. equals and hashCode fold the same six fields in declaration order, and
 * both reach into PaymentMethod's own equals and hashCode, so two payments match only when their
 * methods match field by field.
 */
package billing;

import kotlin.jvm.internal.Intrinsics;

public final class Payment {

    public final long id;
    public final long accountId;
    public final float sum;
    public final long paymentDate;
    public final PaymentMethod paymentMethod;
    public final String url;

    /**
     * Stores arguments as given with no null checks; the argument order is id, accountId, sum,
     * paymentDate, paymentMethod, url.
     */
    public Payment(long j, long j2, float f, long j3, PaymentMethod paymentMethod, String str) {
        this.id = j;
        this.accountId = j2;
        this.sum = f;
        this.paymentDate = j3;
        this.paymentMethod = paymentMethod;
        this.url = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Payment)) {
            return false;
        }
        Payment payment = (Payment) obj;
        if (this.id != payment.id) {
            return false;
        }
        if (this.accountId != payment.accountId) {
            return false;
        }
        // Float.compare treats two NaN sums as equal and 0.0f and -0.0f as different, in line with
        // Float.hashCode in hashCode.
        if (Float.compare(this.sum, payment.sum) != 0) {
            return false;
        }
        // The last three fields are tested together; url may be null on both sides and still match
        // through Intrinsics.areEqual.
        if ((this.paymentDate == payment.paymentDate) && Intrinsics.areEqual(this.paymentMethod, payment.paymentMethod) && Intrinsics.areEqual(this.url, payment.url)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = Long.hashCode(this.id) * 31;
        int iCombineLong = (hashCode + Long.hashCode(this.accountId)) * 31;
        int iCombineFloat = (iCombineLong + Float.hashCode(this.sum)) * 31;
        int iCombineLong2 = (iCombineFloat + Long.hashCode(this.paymentDate)) * 31;
        // Each long and float field is added and multiplied by 31 in turn before the method's hash
        // joins; int overflow wraps silently.
        int iHashCode = (this.paymentMethod.hashCode() + iCombineLong2) * 31;
        String str = this.url;
        // A null url adds 0 in the final step instead of calling hashCode.
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Payment(id=");
        sb.append(this.id);
        sb.append(", accountId=");
        sb.append(this.accountId);
        sb.append(", sum=");
        sb.append(this.sum);
        sb.append(", paymentDate=");
        sb.append(this.paymentDate);
        sb.append(", paymentMethod=");
        sb.append(this.paymentMethod);
        sb.append(", url=");
        // StringBuilder.append writes a null url as the text null, giving output such as ...,
        // url=null).
        return sb.append(this.url).append(")").toString();
    }
}
