/*
 * Immutable date-and-amount pair that Account returns as its payment suggestion, compared and
 * hashed by value.
 */
package app.account;

/**
 * Recommended payment for account balance.
 *
 * [date] – epoch milliseconds, target payment day.
 * [payment] – rounded up to a multiple of [50],
 * for example [180] to [200].
 */
public final class AccountRecommendedPayment {

    /**
     * In Account's results, this is either the current instant or the start of a local day.
     */
    public final long date;
    public final double payment;

    public AccountRecommendedPayment(long date, double payment) {
        this.date = date;
        this.payment = payment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountRecommendedPayment)) return false;

        AccountRecommendedPayment that = (AccountRecommendedPayment) o;

        if (this.date != that.date) return false;
        // Double.compare makes NaN payments equal and tells 0.0 apart from -0.0, which stays
        // consistent with the bit-based hash below.
        if (Double.compare(this.payment, that.payment) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same folding as Long.hashCode and Double.hashCode, so equal objects always hash
        // equally.
        int result = (int) (this.date ^ this.date >>> 32);

        long temp;
        temp = Double.doubleToLongBits(this.payment);
        result = 31 * result + (int) (temp ^ temp >>> 32);

        return result;
    }

    @Override
    public String toString() {
        return "AccountRecommendedPayment(date=" + this.date + ", payment=" + this.payment + ")";
    }
}
