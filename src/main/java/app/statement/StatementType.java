/*
 * Two statement kinds; app.statement.model.StatementType adds DISSOLUTION.
 */
package app.statement;

public enum StatementType {
    CUSTOM, RECALCULATION
}
