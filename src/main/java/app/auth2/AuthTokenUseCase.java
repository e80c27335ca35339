package app.auth2;

import app.auth.AuthRepositoryImpl;
import authdomain.AuthRepository;
import kotlinjvm.Intrinsics;

/**
 * Holds the auth repository and needs the implementation type.
 */
public final class AuthTokenUseCase {
    public final AuthRepository authRepository;

    public AuthTokenUseCase(final AuthRepositoryImpl authRepo) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        this.authRepository = authRepo;
    }
}
