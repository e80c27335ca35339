/*
 * Pairs a phone number with a send time in epoch seconds and works out how many seconds of the
 * NetworkDefaults timeout remain from that time. Each call reads the current UTC clock, so
 * repeated calls count down.
 */
package auth;

import app.model.NetworkDefaults;
import java.time.Clock;
import java.time.Instant;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class SmsCodeTimer {
    public final long time;
    public final String phoneNumber;

    public SmsCodeTimer(long time, String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.time = time;
        this.phoneNumber = phoneNumber;
    }

    /**
     * The result is time plus the timeout in seconds minus the current UTC epoch second. For
     * example, time 1000, a 60-second timeout and a current second of 1030 give 30; once the
     * window has passed the value is negative.
     */
    public final int remainingSeconds() {
        Instant instant = Clock.systemUTC().instant();
        Intrinsics.checkNotNullExpressionValue(instant, "instant(...)");
        long epochSecond = instant.getEpochSecond();
        // The long difference is narrowed to int by the cast.
        // timeout is a kotlin.time.Duration, whose raw long holds nanoseconds shifted left by one.
        return (int) ((this.time + TimeUnit.NANOSECONDS.toSeconds(NetworkDefaults.timeout >> 1)) - epochSecond);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmsCodeTimer)) {
            return false;
        }
        SmsCodeTimer smsCodeTimer = (SmsCodeTimer) other;
        // Two timers are equal only when they have the same send time and the same number.
        if (this.time != smsCodeTimer.time || !Intrinsics.areEqual(this.phoneNumber, smsCodeTimer.phoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(this.time) * 31) + this.phoneNumber.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("SmsCodeTimer(time=").append(this.time).append(", phoneNumber=").append(this.phoneNumber).append(")").toString();
    }
}
