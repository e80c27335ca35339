/*
 * Wraps a SetPushTokenAction, built from this use case and the given token, in a SafeFlow; the
 * repository reaches the action through this instance.
 */
package app.auth2;

import data.flow.SafeFlow;
import kotlin.coroutines.Continuation;
import authdomain.PushTokenRepository;
import kotlin.jvm.internal.Intrinsics;

public final class PushTokenUseCase {
    public final PushTokenRepository pushTokenRepository;

    public PushTokenUseCase(final PushTokenRepository pushTokenRepo) {
        Intrinsics.checkNotNullParameter(pushTokenRepo, "pushTokenRepo");
        this.pushTokenRepository = pushTokenRepo;
    }

    public final SafeFlow invoke(final String pushToken) {
        // The token is not null-checked before the lambda captures it.
        return new SafeFlow(continuation -> new SetPushTokenAction(this, pushToken).invoke((Continuation) continuation));
    }
}
