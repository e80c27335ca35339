/*
 * Wraps a LoadSessionParams action, built from this instance and a login-based request, in a
 * SafeFlow typed to an OAuth access token; the repository reaches the action through this
 * instance.
 */
package app.auth2;

import data.flow.SafeFlow;
import kotlin.coroutines.Continuation;
import auth.AuthByLoginRequest;
import app.auth.AuthRepositoryImpl;
import authdomain.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRepositoryUser {
    public final AuthRepository authRepository;

    public AuthRepositoryUser(final AuthRepositoryImpl authRepo) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        this.authRepository = authRepo;
    }

    public final SafeFlow<auth.OauthAccessToken> invoke(final AuthByLoginRequest request) {
        // The request is captured unchanged and passed to the action each time the lambda runs.
        return new SafeFlow(continuation -> new LoadSessionParams(this, request).invoke((Continuation) continuation));
    }
}
