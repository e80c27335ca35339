package dateutil

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

// Calendar dates in the device's time zone, from and to epoch milliseconds.

fun today(): LocalDate = LocalDate.now()

fun dateOf(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()

fun toMillis(date: LocalDate): Long = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
