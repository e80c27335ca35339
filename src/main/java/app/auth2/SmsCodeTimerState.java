package app.auth2;

import auth.SmsCodeTimer;

/**
 * Holds the current SMS code timer.
 */
public final class SmsCodeTimerState {
    /**
     * Volatile so a timer set on one thread is seen by readers on other threads.
     */
    public volatile SmsCodeTimer timer;
}
