package app.auth2;

import app.auth.AuthRepositoryImpl;
import app.auth.DelayedSessionRefresher;
import authdomain.AuthRepository;
import coroutinecore.ApplicationScope;
import coroutinecore.DispatcherProvider;
import kotlinjvm.Intrinsics;
import launcher.CoroutineLauncher;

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
        // Launched on the application scope with the background dispatcher, so clearSession
        // returns at once rather than waiting for the refresher.
        CoroutineLauncher.launch(ApplicationScope.instance, DispatcherProvider.background, null, new DelayedSessionRefresher(loc, null), 2);
    }
}
