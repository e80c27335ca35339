/*
 * Holds the credential provider and session store that an Authenticator works with; it defines no
 * behaviour of its own.
 */
package auth.flow;

import app.network.files.AuthManager;
import auth.Authenticator;
import kotlin.jvm.internal.Intrinsics;
import storage.SessionStore;

public final class CredentialAuthenticator implements Authenticator {

    public final AuthManager credentialProvider;
    public final SessionStore sessionStore;

    public CredentialAuthenticator(AuthManager credentialProvider, SessionStore sessionStore) {
        // Only the provider is null-checked; sessionStore may be null.
        Intrinsics.checkNotNullParameter(credentialProvider, "credentialProvider");
        this.credentialProvider = credentialProvider;
        this.sessionStore = sessionStore;
    }
}
