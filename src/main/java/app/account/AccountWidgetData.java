/*
 * Immutable value of an account id, a balance, a full cost and an optional recommended payment
 * date, compared and hashed by value.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class AccountWidgetData {

    public final long id;
    public final double balance;
    public final double fullCost;
    /**
     * Boxed so that absence can be expressed; the constructor checks nothing, so null is accepted.
     */
    public final Long recommendedPaymentDate;

    public AccountWidgetData(long id,
                             double balance,
                             double fullCost,
                             Long recommendedPaymentDate) {
        this.id = id;
        this.balance = balance;
        this.fullCost = fullCost;
        this.recommendedPaymentDate = recommendedPaymentDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountWidgetData)) return false;

        AccountWidgetData that = (AccountWidgetData) o;

        if (this.id != that.id) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. doubleToLongBits
        // in hashCode follows the same rules, which keeps the two consistent.
        if (Double.compare(this.balance, that.balance) != 0) return false;
        if (Double.compare(this.fullCost, that.fullCost) != 0) return false;
        if (!Intrinsics.areEqual(this.recommendedPaymentDate, that.recommendedPaymentDate)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = (int) (this.id ^ this.id >>> 32);

        long temp;
        temp = Double.doubleToLongBits(this.balance);
        result = 31 * result + (int) (temp ^ temp >>> 32);

        temp = Double.doubleToLongBits(this.fullCost);
        result = 31 * result + (int) (temp ^ temp >>> 32);

        // A null date hashes to 0, and areEqual in equals treats two nulls as equal.
        result = 31 * result + (this.recommendedPaymentDate == null ? 0 : this.recommendedPaymentDate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AccountWidgetData(id=" + this.id +
                ", balance=" + this.balance +
                ", fullCost=" + this.fullCost +
                ", recommendedPaymentDate=" + this.recommendedPaymentDate + ")";
    }
}
