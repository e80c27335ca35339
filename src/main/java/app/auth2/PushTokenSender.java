package app.auth2;

import authdomain.PushTokenRepository;
import data.flow.SafeFlow;
import kotlinjvm.Intrinsics;
import pushdata.PushTokenDataSource;

public final class PushTokenSender {
    public final PushTokenDataSource pushTokenDataSource;
    public final PushTokenRepository pushTokenRepository;

    public PushTokenSender(final PushTokenHolder checkPushTokenSendUseCase, final PushTokenDataSource pushTokenDataSource,
                           final PushTokenRepository pushTokenRepo) {
        Intrinsics.checkNotNullParameter(checkPushTokenSendUseCase, "checkPushTokenSendUseCase");
        Intrinsics.checkNotNullParameter(pushTokenRepo, "pushTokenRepo");
        this.pushTokenDataSource = pushTokenDataSource;
        this.pushTokenRepository = pushTokenRepo;
    }

    /**
     * Each call returns a new SafeFlow built from this sender and pushToken. An empty token is
     * accepted; only null is rejected.
     */
    public final SafeFlow pushTokenFlow(final String pushToken) {
        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
        return new SafeFlow(new FlowUtils(this, pushToken, null));
    }
}
