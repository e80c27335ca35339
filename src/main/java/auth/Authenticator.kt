package auth

/**
 * What authenticates the user; CredentialAuthenticator does it with the stored credentials.
 */
interface Authenticator
