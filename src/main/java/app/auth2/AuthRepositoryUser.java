package app.auth2;

import app.auth.AuthRepositoryImpl;
import authdomain.AuthRepository;
import kotlinjvm.Intrinsics;

public final class AuthRepositoryUser {
    public final AuthRepository authRepository;

    public AuthRepositoryUser(final AuthRepositoryImpl authRepo) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        // Stored under the AuthRepository type, but the constructor requires the implementation.
        this.authRepository = authRepo;
    }
}
