/*
 * Two constants, TARIFF and PROMOTION, with no fields or methods.
 */
package billing;

public enum DiscountType {
    TARIFF, PROMOTION
}
