package epoch

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** The local calendar day of these epoch milliseconds. */
fun Long.toLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()
