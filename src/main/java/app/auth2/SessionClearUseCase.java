/*
 * clearSession casts the stored repository to AuthRepositoryImpl, which always succeeds since the
 * constructor takes only that type, and launches AuthLaunches.sessionRefreshJob on GlobalScope
 * with the default dispatcher.
 */
package app.auth2;

import app.auth.AuthRepositoryImpl;
import app.auth.DelayedSessionRefresher;
import authdomain.AuthRepository;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;

public final class SessionClearUseCase {
    public final AuthRepository authRepository;

    public SessionClearUseCase(final AuthRepositoryImpl authRepo) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        this.authRepository = authRepo;
    }

    public final void clearSession() {
        AuthRepository repository = authRepository;
        AuthRepositoryImpl loc = (AuthRepositoryImpl)repository;
        loc.getClass();
        // The call returns at once; the job is not awaited and its handle is dropped.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, AuthLaunches.sessionRefreshJob(loc));
    }
}
