package app.auth2;

import app.auth.AuthRepositoryImpl;
import authdomain.AuthRepository;
import kotlinjvm.Intrinsics;

public final class AuthRepositoryConsumer {
    public final AuthRepository authRepository;

    public AuthRepositoryConsumer(final AuthRepositoryImpl authRepo) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        // Stored under the AuthRepository type, but the constructor requires the implementation.
        this.authRepository = authRepo;
    }
}
