/*
 * invoke null-checks the token and wraps a SavePushTokenAction, built from this sender and the
 * token, in a SafeFlow; the action can reach the error reporter and the repository through the
 * public fields.
 */
package app.auth2;

import authdomain.PushTokenRepository;
import data.flow.SafeFlow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import app.logging.ErrorReporter;

public final class PushTokenSender {
    public final ErrorReporter pushTokenDataSource;
    public final PushTokenRepository pushTokenRepository;

    public PushTokenSender(final PushTokenHolder checkPushTokenSendUseCase, final ErrorReporter pushTokenDataSource,
                           final PushTokenRepository pushTokenRepo) {
        // checkPushTokenSendUseCase is only checked and never stored, while pushTokenDataSource is
        // stored unchecked and may be null.
        Intrinsics.checkNotNullParameter(checkPushTokenSendUseCase, "checkPushTokenSendUseCase");
        Intrinsics.checkNotNullParameter(pushTokenRepo, "pushTokenRepo");
        this.pushTokenDataSource = pushTokenDataSource;
        this.pushTokenRepository = pushTokenRepo;
    }

    public final SafeFlow invoke(final String pushToken) {
        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
        return new SafeFlow(continuation -> new SavePushTokenAction(this, pushToken).invoke((Continuation) continuation));
    }
}
