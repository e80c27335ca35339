/*
 * Implements ScrollBehavior with no overrides, so it uses the interface's default delta adjustment
 * and default spring spec.
 */
package app.ui3;

public final class NoOpScrollBehavior implements ScrollBehavior {
}
