package app.auth2;

import app.auth.AuthRepositoryImpl;
import authdomain.AuthRepository;
import kotlinjvm.Intrinsics;

/**
 * Holds the auth repository and needs the AuthRepositoryImpl implementation.
 */
public final class AccessTokenRefresher {
    public final AuthRepository authRepository;

    public AccessTokenRefresher(final AuthRepositoryImpl authRepo) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        this.authRepository = authRepo;
    }
}
