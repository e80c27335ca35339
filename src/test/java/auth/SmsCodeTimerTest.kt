package auth

import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant

/** The SMS code may be sent again 180 seconds after the last one. */
class SmsCodeTimerTest {
    @Test
    fun resendWaitsThreeMinutesFromTheLastCode() {
        val now = Instant.now().epochSecond
        assertTrue(SmsCodeTimer(now, "9991234567").remainingSeconds() in 179..180)
        assertTrue(SmsCodeTimer(now - 200, "9991234567").remainingSeconds() in -21..-20)
    }
}
