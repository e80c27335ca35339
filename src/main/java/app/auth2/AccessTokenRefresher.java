/*
 * Wraps a repository-backed action in a SafeFlow; the constructor null-checks and stores the
 * repository, and the action reaches it through this instance.
 */
package app.auth2;

import data.flow.SafeFlow;
import kotlin.coroutines.Continuation;
import app.auth.AuthRepositoryImpl;
import authdomain.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AccessTokenRefresher {
    public final AuthRepository authRepository;

    public AccessTokenRefresher(final AuthRepositoryImpl authRepo) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        this.authRepository = authRepo;
    }

    public final SafeFlow<byte[]> getPrivacyPolicy(final String url) {
        // Nothing runs here; a FetchPushTokenAction for this url is built only when SafeFlow calls
        // the lambda with a continuation.
        return new SafeFlow(continuation -> new FetchPushTokenAction(this, url).invoke((Continuation) continuation));
    }
}
