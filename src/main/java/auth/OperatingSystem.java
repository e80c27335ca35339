/*
 * A single constant, ANDROID; the enum has no fields or methods.
 */
package auth;

public enum OperatingSystem {
    ANDROID
}
