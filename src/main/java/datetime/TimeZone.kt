package datetime

import java.time.ZoneId

/** A time zone, by its java.time id. */
class TimeZone(val zoneId: ZoneId) {
    companion object {
        fun currentSystemDefault() = TimeZone(ZoneId.systemDefault())
    }
}
