/*
 * Two constants with no fields; OPENED comes before DONE in ordinal order.
 */
package app.statement.model;

public enum StatementStatus {
    OPENED, DONE
}
