package app.auth2;

import app.auth.AuthRepositoryImpl;
import authdomain.AuthRepository;
import kotlinjvm.Intrinsics;

/**
 * Holds the auth repository and needs the AuthRepositoryImpl implementation.
 */
public final class AuthSessionUseCase {
    public final AuthRepository authRepository;

    public AuthSessionUseCase(final AuthRepositoryImpl authRepo) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        this.authRepository = authRepo;
    }

}
