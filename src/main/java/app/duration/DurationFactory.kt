package app.duration

import java.time.Instant

/** The bounds of a statistics period as the API takes them: an ISO-8601 instant in UTC. */
object DurationFactory {
    fun toDurationString(millis: Long): String = Instant.ofEpochMilli(millis).toString()
}
