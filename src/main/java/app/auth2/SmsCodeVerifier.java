/*
 * Holds the repository and the shared SmsCodeTimerState; invoke wraps a ClearSessionAction, built
 * from this instance and a phone auth request, in a SafeFlow typed to an OAuth access token.
 */
package app.auth2;

import data.flow.SafeFlow;
import kotlin.coroutines.Continuation;
import auth.AuthByPhoneRequest;
import app.auth.AuthRepositoryImpl;
import authdomain.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

public final class SmsCodeVerifier {
    public final AuthRepository authRepository;
    public final SmsCodeTimerState timerUseCase;

    public SmsCodeVerifier(final AuthRepositoryImpl authRepo, final SmsCodeTimerState getSmsCodeTimerUseCase) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        Intrinsics.checkNotNullParameter(getSmsCodeTimerUseCase, "getSmsCodeTimerUseCase");
        this.authRepository = authRepo;
        this.timerUseCase = getSmsCodeTimerUseCase;
    }

    public final SafeFlow<auth.OauthAccessToken> invoke(final AuthByPhoneRequest request) {
        // The timer state is not read here; the action can reach it through this instance's public
        // field.
        return new SafeFlow(continuation -> new ClearSessionAction(this, request).invoke((Continuation) continuation));
    }
}
