/*
 * Immutable pair of cost and discount with value-based equality and hashing.
 */
package promo;

public final class PromoDiscountAttributes {
    public final double cost;

    public final double discount;

    public PromoDiscountAttributes(double cost, double discount) {
        this.cost = cost;
        this.discount = discount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromoDiscountAttributes)) {
            return false;
        }
        PromoDiscountAttributes promoDiscountAttributes = (PromoDiscountAttributes) obj;
        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps equals
        // consistent with Double.hashCode.
        if (Double.compare(this.cost, promoDiscountAttributes.cost) != 0) {
            return false;
        }
        return Double.compare(this.discount, promoDiscountAttributes.discount) == 0;
    }

    public int hashCode() {
        int result = Double.hashCode(this.cost);
        // For cost 0.0 and discount 0.0 both hashes are 0, so the result is 0 * 31 + 0 = 0.
        return (result * 31) + Double.hashCode(this.discount);
    }

    public String toString() {
        return "PromoDiscountAttributes(cost=" + this.cost + ", discount=" + this.discount + ")";
    }
}
