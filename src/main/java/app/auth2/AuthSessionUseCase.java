/*
 * Wraps a DeleteAccountAction, built from the given reason and this use case, in a SafeFlow; the
 * stored repository reaches the action through this instance.
 */
package app.auth2;

import data.flow.SafeFlow;
import kotlin.coroutines.Continuation;
import account.DeleteAccountReason;
import app.auth.AuthRepositoryImpl;
import authdomain.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AuthSessionUseCase {
    public final AuthRepository authRepository;

    public AuthSessionUseCase(final AuthRepositoryImpl authRepo) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        this.authRepository = authRepo;
    }

    public final SafeFlow invoke(final DeleteAccountReason reason) {
        // Here the reason comes before this instance in the action's constructor.
        return new SafeFlow(continuation -> new DeleteAccountAction(reason, this).invoke((Continuation) continuation));
    }
}
