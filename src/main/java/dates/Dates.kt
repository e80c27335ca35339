package dates

import java.time.LocalDate
import java.time.ZoneId

/** Today in the device's time zone */
fun now(): LocalDate = LocalDate.now()

/** The first millisecond of the day in the device's time zone */
fun LocalDate.startOfDayMillis(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/** The last millisecond of the day in the device's time zone */
fun LocalDate.endOfDayMillis(): Long = plusDays(1).startOfDayMillis() - 1
