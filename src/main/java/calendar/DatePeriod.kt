package calendar

/** A span of calendar years, months and days */
data class DatePeriod(val years: Int = 0, val months: Int = 0, val days: Int = 0)
