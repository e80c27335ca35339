package auth;

import ag.DoubleHashHelper;
import app.model.NetworkDefaults;
import bi.RemoteDataSource;
import java.time.Clock;
import java.time.Instant;
import ph.Duration;
import ph.DurationUnit;
import td.Intrinsics;

/**
 * time is in epoch seconds, because remainingSeconds subtracts the current epoch second from it.
 */
public final class SmsCodeTimer {
    public final long time;
    public final String phoneNumber;

    public SmsCodeTimer(long time, String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.time = time;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Seconds left before a resend: time plus smsCodeResendDelay in seconds, minus now in UTC.
     * Example: time 1000, delay 60, now 1030 gives 30. The result is not clamped and goes negative
     * once the delay has passed.
     */
    public final int remainingSeconds() {
        RemoteDataSource.Companion.getClass();
        Instant instant = Clock.systemUTC().instant();
        Intrinsics.checkNotNullExpressionValue(instant, "instant(...)");
        long epochSecond = new RemoteDataSource(instant).value.getEpochSecond();
        int resendSeconds = NetworkDefaults.smsCodeResendSeconds;
        // The long difference is narrowed to int by the cast.
        return (int) ((this.time + Duration.toLong(NetworkDefaults.smsCodeResendDelay, DurationUnit.SECONDS)) - epochSecond);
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
        return DoubleHashHelper.appendStringAndBuild(new StringBuilder("SmsCodeTimer(time=").append(this.time).append(", phoneNumber="), this.phoneNumber, ")");
    }
}
