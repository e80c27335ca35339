/*
 * Exposes the repository's auth state as a StateFlowWrapper built once in the constructor; the
 * repository itself is not kept.
 */
package app.auth2;

import app.auth.AuthRepositoryImpl;
import data.flow.StateFlowWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class AuthStateFlowHolder {
    public final StateFlowWrapper flow;

    public AuthStateFlowHolder(AuthRepositoryImpl authRepo) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        this.flow = new StateFlowWrapper(authRepo.getCredentialProvider().getAuthState());
    }
}
