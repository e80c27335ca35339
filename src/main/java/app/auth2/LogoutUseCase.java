/*
 * logout starts a background job and returns at once: it casts the stored repository back to
 * AuthRepositoryImpl and launches AuthLaunches.authModeJob on GlobalScope with the default
 * dispatcher.
 */
package app.auth2;

import app.auth.AuthModeSetter;
import app.auth.AuthRepositoryImpl;
import authdomain.AuthRepository;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutUseCase {
    public final AuthRepository authRepository;

    public LogoutUseCase(AuthRepositoryImpl authRepo) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        this.authRepository = authRepo;
    }

    public final void logout() {
        AuthRepository repository = this.authRepository;
        // The cast cannot fail, because the final field is only ever set from the constructor's
        // AuthRepositoryImpl argument.
        final AuthRepositoryImpl loc = (AuthRepositoryImpl)repository;
        loc.getClass();
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, AuthLaunches.authModeJob(loc));
    }
}
