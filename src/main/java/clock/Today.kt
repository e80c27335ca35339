package clock

import datetime.TimeZone
import java.time.LocalDate

/** Today's date in this time zone. */
fun TimeZone.today(): LocalDate = LocalDate.now(zoneId)
