package auth;

/**
 * Push service the build uses; this build's flavor is gms.
 */
public enum ServicesType {
    GMS
}
