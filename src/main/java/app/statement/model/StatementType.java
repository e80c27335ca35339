/*
 * Three statement kinds, one more than app.statement.StatementType.
 */
package app.statement.model;

public enum StatementType {
    CUSTOM, RECALCULATION, DISSOLUTION
}
