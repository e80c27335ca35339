/*
 * Carries one StatisticsRepository in a final field; the constructor refuses null, so the stored
 * reference is always present.
 */
package statistics;

import app.loader2.StatisticsRepository;

public final class StatisticsRepoProvider {
    public final StatisticsRepository statisticsRepo;

    public StatisticsRepoProvider(StatisticsRepository statisticsRepo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statisticsRepo, "statisticsRepo");
        this.statisticsRepo = statisticsRepo;
    }
}
