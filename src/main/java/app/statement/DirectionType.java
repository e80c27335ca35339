/*
 * Two constants, ABONENT and SUPPORT, with no fields or methods.
 */
package app.statement;

public enum DirectionType {
    ABONENT, SUPPORT
}
