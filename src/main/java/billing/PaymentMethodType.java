/*
 * Five constants without fields; valueOf accepts only these exact upper-case names.
 */
package billing;

public enum PaymentMethodType {
    RECALCULATION, POINT_PAYMENT, INTRASYSTEM, SBP_PAYMENT, MANUAL_PAYMENT
}
