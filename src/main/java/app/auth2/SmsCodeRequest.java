/*
 * Holds the repository and a shared SmsCodeTimerState; invoke hands this instance, the request and
 * the startTimer flag to a SyncTimestampAction wrapped in a SafeFlow.
 */
package app.auth2;

import data.flow.SafeFlow;
import kotlin.coroutines.Continuation;
import app.auth.AuthRepositoryImpl;
import authdomain.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

public final class SmsCodeRequest {
    public final AuthRepository authRepository;
    public final SmsCodeTimerState timerUseCase;

    public SmsCodeRequest(final AuthRepositoryImpl authRepo, final SmsCodeTimerState getSmsCodeTimerUseCase) {
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        Intrinsics.checkNotNullParameter(getSmsCodeTimerUseCase, "getSmsCodeTimerUseCase");
        this.authRepository = authRepo;
        this.timerUseCase = getSmsCodeTimerUseCase;
    }

    public final SafeFlow invoke(final auth.SmsCodeRequest request, final boolean startTimer) {
        // The request type is written as auth.SmsCodeRequest because this class has the same
        // simple name.
        return new SafeFlow(continuation -> new SyncTimestampAction(this, request, startTimer).invoke((Continuation) continuation));
    }
}
