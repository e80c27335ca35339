/*
 * Two constants with no fields; their ordinals follow declaration order.
 */
package app.model.connection;

public enum TariffLabel {
    HIGHEST_SPEED, MOST_SPEED
}
