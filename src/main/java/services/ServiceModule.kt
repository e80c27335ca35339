/*
 * Builds the statistics feature's objects on demand from ComponentProvider, each held in a lazy
 * with SYNCHRONIZED mode so it is created once per process. Four properties hold use cases rather
 * than repositories, whatever their names say, and each use case wraps a holder object handed out
 * by ComponentProvider. Every use case method forwards its arguments unchanged to the matching
 * fetch call on the holder's statisticsRepo, inside the block it passes to SafeFlow.
 */
package services

import app.di2.ComponentProvider
import app.loader2.StatisticsRepository
import app.mapper.ServiceMapper
import app.mapping.macro.IxlaVioInfoMapper
import app.model.PaginationRequest
import data.flow.SafeFlow
import statistics.StatisticsRepoBinder
import statistics.StatisticsRepoHolder
import statistics.StatisticsRepoProvider
import statistics.StatisticsRepoWrapper
import statsapi.StatisticsApi

/**
 * The statistics screen: the mappers, the statistics client and repository, and its four use cases.
 */
object ServiceModule {
    /**
     * Kept as a private Lazy and exposed through ixlaVioInfoMapper(), which reads its value and so
     * builds it on the first call.
     */
    private val ixlaVioInfoMapperLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentProvider(5)() as IxlaVioInfoMapper }

    /**
     * There is no cast, so converter has whatever static type ComponentProvider's invocation
     * returns.
     */
    val converter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentProvider(6)() }

    val serviceMapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentProvider(7)() as ServiceMapper }

    val statisticsApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentProvider(8)() as StatisticsApi }

    private val statisticsRepositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentProvider(9)() as StatisticsRepository }

    /**
     * generalStatisticsRepoProvider holds GetGeneralStatsUseCase; likewise statisticsRepoBinder
     * holds GetDiscountsUseCase, statisticsRepoHolder GetPaymentsUseCase and
     * statisticsRepoProvider GetDiscountStatsUseCase.
     */
    val generalStatisticsRepoProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GetGeneralStatsUseCase(ComponentProvider(10)() as StatisticsRepoWrapper) }

    val statisticsRepoBinder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GetDiscountsUseCase(ComponentProvider(11)() as StatisticsRepoBinder) }

    val statisticsRepoHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GetPaymentsUseCase(ComponentProvider(12)() as StatisticsRepoHolder) }

    val statisticsRepoProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GetDiscountStatsUseCase(ComponentProvider(13)() as StatisticsRepoProvider) }

    fun ixlaVioInfoMapper() = ixlaVioInfoMapperLazy.value

    fun statisticsRepository() = statisticsRepositoryLazy.value
}

class GetGeneralStatsUseCase(val holder: StatisticsRepoWrapper) {
    /**
     * statisticsRepo is read inside the block each time the block runs, not when the use case is
     * built, so it sees whatever repository the holder has then.
     */
    fun getGeneralStats(userAccountId: Long, startDate: Long, endDate: Long) =
        SafeFlow { holder.statisticsRepo.fetchGeneralStatistics(userAccountId, startDate, endDate) }
}

class GetDiscountStatsUseCase(val holder: StatisticsRepoProvider) {
    fun getStats(userAccountId: Long, startDate: Long, endDate: Long) =
        SafeFlow { holder.statisticsRepo.fetchDiscountStatistics(userAccountId, startDate, endDate) }
}

class GetPaymentsUseCase(val holder: StatisticsRepoHolder) {
    fun getPayments(paginationRequest: PaginationRequest, userAccountId: Long, startDate: Long, endDate: Long) =
        SafeFlow { holder.statisticsRepo.fetchPayments(paginationRequest, userAccountId, startDate, endDate) }
}

class GetDiscountsUseCase(val holder: StatisticsRepoBinder) {
    /**
     * ixlaVioIds is passed on as given, an empty list included.
     */
    fun getDiscounts(paginationRequest: PaginationRequest, userAccountId: Long, startDate: Long, endDate: Long, ixlaVioIds: List<Long>) =
        SafeFlow { holder.statisticsRepo.fetchDiscounts(paginationRequest, userAccountId, startDate, endDate, ixlaVioIds) }
}
