/*
 * Three constants with no fields or methods, compared by identity.
 */
package app.model;

public enum AuthState {
    AUTH, NOT_AUTH, NOT_AUTH_WITH_PIN
}
