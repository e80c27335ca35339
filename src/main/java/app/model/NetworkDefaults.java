/*
 * Holds paging and network constants: pages are numbered from 0, and timeout is the raw Kotlin
 * Duration value for 180 seconds, not a plain count of seconds.
 */
package app.model;

public abstract class NetworkDefaults {

  public static final int firstPage = 0;

  public static final long timeout;

  static {
    // read only to trigger class initialization
    kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
    timeout = kotlin.time.DurationKt.toDuration(180, kotlin.time.DurationUnit.SECONDS);
  }
}
