/*
 * Turns a phone-based auth request into a SafeFlow typed to an OAuth access token by handing the
 * request and this consumer, which holds the repository, to a LoadUserSession action.
 */
package app.auth2;

import data.flow.SafeFlow;
import kotlin.coroutines.Continuation;
import auth.AuthByPhoneRequest;
import app.auth.AuthRepositoryImpl;
import authdomain.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRepositoryConsumer {
    public final AuthRepository authRepository;

    public AuthRepositoryConsumer(final AuthRepositoryImpl authRepo) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        this.authRepository = authRepo;
    }

    public final SafeFlow<auth.OauthAccessToken> invoke(final AuthByPhoneRequest request) {
        // The action is only built when SafeFlow calls this lambda.
        return new SafeFlow(continuation -> new LoadUserSession(this, request).invoke((Continuation) continuation));
    }
}
