/*
 * Wraps a RemoveSessionAction, built from this use case and a connection id, in a SafeFlow; the
 * stored repository reaches the action through this instance.
 */
package app.auth2;

import data.flow.SafeFlow;
import kotlin.coroutines.Continuation;
import app.auth.AuthRepositoryImpl;
import authdomain.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AuthTokenUseCase {
    public final AuthRepository authRepository;

    public AuthTokenUseCase(final AuthRepositoryImpl authRepo) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        this.authRepository = authRepo;
    }

    public final SafeFlow invoke(final String connectionId) {
        // connectionId is not null-checked, so a null passes straight to the action.
        return new SafeFlow(continuation -> new RemoveSessionAction(this, connectionId).invoke((Continuation) continuation));
    }
}
