/*
 * Derives the remaining seconds from the shared SmsCodeTimerState: the timer's time plus half of
 * NetworkDefaults.timeout, converted from nanoseconds, minus the current UTC epoch second.
 */
package app.auth2;

import java.time.Clock;
import java.time.Instant;

import java.util.concurrent.TimeUnit;

import app.model.NetworkDefaults;
import auth.SmsCodeTimer;
import kotlin.jvm.internal.Intrinsics;

public final class SmsCodeTimeLeft {
    public final SmsCodeTimerState timerUseCase;

    public SmsCodeTimeLeft(final SmsCodeTimerState getSmsCodeTimerUseCase) {
        Intrinsics.checkNotNullParameter(getSmsCodeTimerUseCase, "getSmsCodeTimerUseCase");
        this.timerUseCase = getSmsCodeTimerUseCase;
    }

    // Seconds left until the current SMS code timer runs out.
    public final long remainingSeconds() {
        final SmsCodeTimer tokenTimer = this.timerUseCase.timer;
        // With no timer the start is 0, so the result is a large negative number.
        final long startSeconds = ((tokenTimer != null) ? tokenTimer.time : 0L);
        final long timeoutSeconds = TimeUnit.NANOSECONDS.toSeconds(NetworkDefaults.timeout >> 1);
        final Instant instant = Clock.systemUTC().instant();
        Intrinsics.checkNotNullExpressionValue(instant, "instant(...)");
        // Example: a timeout of 120,000,000,000 ns halves to 60 s; a timer time of 1000 read at
        // epoch second 1030 gives 1000 + 60 - 1030 = 30, and nothing clamps the value once it goes
        // below zero.
        return startSeconds + timeoutSeconds - instant.getEpochSecond();
    }
}
