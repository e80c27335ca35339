package app.auth2;

import java.time.Clock;
import java.time.Instant;

import authconfig.SmsCodeSettings;
import authmodel.SmsCodeTimer;
import durations.Duration;
import durations.DurationUnit;
import kotlinjvm.Intrinsics;

public final class SmsCodeTimeLeft {
    public final SmsCodeTimerState timerUseCase;

    public SmsCodeTimeLeft(final SmsCodeTimerState getSmsCodeTimerUseCase) {
        Intrinsics.checkNotNullParameter(getSmsCodeTimerUseCase, "getSmsCodeTimerUseCase");
        this.timerUseCase = getSmsCodeTimerUseCase;
    }

    // Seconds left until the current SMS code timer runs out.
    public static final long remainingSeconds(final SmsCodeTimeLeft smsCodeTimeLeft) {
        final SmsCodeTimer tokenTimer = smsCodeTimeLeft.timerUseCase.timer;
        // With no timer the start counts as epoch second 0, so the result is hugely negative.
        final long startSeconds = ((tokenTimer != null) ? tokenTimer.startEpochSecond : 0L);
        final long timeoutSeconds = Duration.toLong(SmsCodeSettings.codeTimeout, DurationUnit.SECONDS);
        datetime.Instant.Companion.getClass();
        final Instant instant = Clock.systemUTC().instant();
        Intrinsics.checkNotNullExpressionValue(instant, "instant(...)");
        // The result goes negative once the code expires. For example, start 1000, timeout 60 s
        // and now 1030 give 30.
        return startSeconds + timeoutSeconds - new datetime.Instant(instant).value.getEpochSecond();
    }
}
