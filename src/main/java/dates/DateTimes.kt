package dates

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/** The moment of an epoch-millisecond timestamp in the device's time zone */
fun Long.toDateTime(): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())

/** The first millisecond of this moment's day, so moments of one day give one timestamp */
fun LocalDateTime.toTimestamp(): Long = toLocalDate().startOfDayMillis()
