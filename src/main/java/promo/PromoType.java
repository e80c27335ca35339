/*
 * Kinds of promo known to the app; DISCOUNT is the only constant.
 */
package promo;

public enum PromoType {
    DISCOUNT
}
