package app.auth2;

import authdomain.PushTokenRepository;
import kotlinjvm.Intrinsics;

/**
 * Holds the push token repository, which must not be null.
 */
public final class PushTokenUseCase {
    public final PushTokenRepository pushTokenRepository;

    public PushTokenUseCase(final PushTokenRepository pushTokenRepo) {
        Intrinsics.checkNotNullParameter(pushTokenRepo, "pushTokenRepo");
        this.pushTokenRepository = pushTokenRepo;
    }
}
