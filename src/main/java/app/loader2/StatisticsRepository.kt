/*
 * Fetches an account's statistics, payments and discounts over HTTP and turns the responses into
 * domain Result values. Every public method follows one path: it converts the start and end Long
 * values to strings with DurationFactory and wraps them, with pagination or discount ids where
 * taken, in a request DTO. That DTO is POSTed as an authorized request on an account-scoped route
 * through statisticsApi.api.execute. SuccessResult data then goes through an injected mapper, and
 * ErrorResult errors go through ktorResponseMapper. The class holds no mutable state, so calls
 * need no order.
 */
package app.loader2

import app.duration.DurationFactory
import mapper.DtoMapper
import app.mapper2.PaginationMapper
import app.mapper2.PaginationResponseMapper
import app.mapper2.ResultMapper
import app.mapper2.TariffMapper
import api.ApiEndpoints
import app.mapper2.resources
import app.mapper2.toDomain
import network.api.execute
import billing.Discount
import billing.Payment
import app.model.PageResult
import app.model.PaginationRequest
import app.scope.CompositeScope
import billing.GeneralStats
import billing.StatsResponse
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import network.api.ErrorResult
import network.api.NetworkRequest2
import network.api.SuccessResult
import network.api.typeInfo
import statsapi.StatisticsApi
import ru.telvotia.esys.shared.core.data.map.KtorResponseMapper.ResponseMapperException
import statistics.net.dto.DateRangeRequestDto
import discountdto.DiscountApiDto
import statistics.net.dto.DiscountRequestApiDto
import statistics.net.dto.GeneralStatsApiDto
import statistics.net.dto.PaymentApiDto
import statistics.net.dto.PaymentRequestApiDto
import statistics.net.dto.StatsResponseApiDto
import api.dto.PaginationApiResponse
import app.loader2.GeneralStatsMapper as StatusMapper

/**
 * detailMapper and paymentMapper share the DtoMapper type but are used separately: detailMapper
 * converts the discount summary and paymentMapper converts each payment row.
 */
class StatisticsRepository(
    private val statisticsApi: StatisticsApi,
    private val ktorResponseMapper: ResultMapper,
    private val detailMapper: DtoMapper,
    private val paginationRequestMapper: PaginationMapper,
    private val paginationResponseMapper: PaginationResponseMapper,
    private val discountMapper: CompositeScope,
    private val paymentMapper: DtoMapper,
    private val statusMapper: StatusMapper,
) {

    /**
     * Returns general statistics for the range, sorted by type name; accountId goes in the route
     * and the range goes in the body.
     */
    suspend fun fetchGeneralStatistics(
        accountId: Long,
        startFrom: Long,
        endTo: Long,
    ): Result<List<GeneralStats>> {
        val startFromString = DurationFactory.toDurationString(startFrom)
        val endToString = DurationFactory.toDurationString(endTo)

        val dateRange = DateRangeRequestDto(
            startFromString,
            endToString,
        )

        // accountId is interpolated verbatim, so -5 gives accounts/-5/general_stat rather than an
        // error.
        val route = "accounts/${accountId}/general_stat"

        val networkRequest: NetworkRequest2<DateRangeRequestDto> = NetworkRequest2(
            method = ApiEndpoints.POST,
            authorized = true,
            route = route,
            body = dateRange,
        )

        // execute runs outside the try below, so an exception it throws reaches the caller instead
        // of becoming a Failure; the catch covers only mapping and sorting.
        val result = statisticsApi.api.execute<List<GeneralStatsApiDto>>(typeInfo<List<GeneralStatsApiDto>>(), networkRequest)
        return try {
            when (result) {
                is SuccessResult -> {
                    val dtos = result.data
                    val models = dtos.map {
                        // String.compareTo is case-sensitive and lexicographic, so type names "B",
                        // "a", "A" come out as "A", "B", "a"; equal names keep mapper order
                        // because sortedWith is stable.
                        statusMapper.mapStat(it)
                    }.sortedWith(Comparator { o1: GeneralStats, o2: GeneralStats ->
                        o1.type.name.compareTo(o2.type.name)
                    })
                    Success(models)

                }

                is ErrorResult -> {
                    // Each server error is mapped on its own, so three errors give a Failure with
                    // three entries and an empty error list gives an empty one.
                    Failure(result.errors.map { ktorResponseMapper.errorDataMapper.mapDto(it) })
                }
            }
        } catch (@Suppress("TooGenericExceptionCaught") e: Throwable) {
            // A throw from a mapper or the comparator is reported wrapped in
            // ResponseMapperException and printed to standard error.
            ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(e))
            e.printStackTrace()
            // The caller receives only resources.getString(5) and null, not the exception itself.
            Failure(ktorResponseMapper.resources.getString(5), null)
        }
    }

    /**
     * Same request shape on the discounts/stat route; the whole StatsResponseApiDto goes to
     * detailMapper.toListModel, which yields one StatsResponse rather than a list.
     */
    suspend fun fetchDiscountStatistics(
        accountId: Long,
        startFrom: Long,
        endTo: Long,
    ): Result<StatsResponse> {
        val startFromString = DurationFactory.toDurationString(startFrom)
        val endToString = DurationFactory.toDurationString(endTo)

        val dto = DateRangeRequestDto(startFromString, endToString)
        val route = "accounts/$accountId/discounts/stat"
        val networkRequest: NetworkRequest2<DateRangeRequestDto> = NetworkRequest2(
            method = ApiEndpoints.POST,
            authorized = true,
            route = route,
            body = dto,
        )

        val result = statisticsApi.api.execute<StatsResponseApiDto>(typeInfo<StatsResponseApiDto>(), networkRequest)
        return try {
            when (result) {
                is SuccessResult -> {
                    val dtos = result.data
                    val models = detailMapper.toListModel(dtos)
                    Success(models)
                }

                is ErrorResult -> {
                    Failure(result.errors.map { ktorResponseMapper.errorDataMapper.mapDto(it) })
                }
            }
        } catch (@Suppress("TooGenericExceptionCaught") e: Throwable) {
            ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(e))
            e.printStackTrace()
            Failure(ktorResponseMapper.resources.getString(5), null)
        }
    }

    /**
     * Returns one page of payments; paginationRequestMapper converts pagination before it joins
     * the two duration strings in the body.
     */
    suspend fun fetchPayments(
        pagination: PaginationRequest,
        accountId: Long,
        startFrom: Long,
        endTo: Long,
    ): Result<PageResult<Payment>> {
        val requestPagination = paginationRequestMapper.toDomain(pagination)
        val localStartFrom = DurationFactory.toDurationString(startFrom)
        val localEndTo = DurationFactory.toDurationString(endTo)

        // These arguments are positional, so swapping the two strings would still compile while
        // sending the range reversed.
        val queryDto = PaymentRequestApiDto(
            requestPagination,
            localStartFrom,
            localEndTo,
        )

        val route = "accounts/${accountId}/payments"

        val networkRequest: NetworkRequest2<PaymentRequestApiDto> = NetworkRequest2(
            method = ApiEndpoints.POST,
            authorized = true,
            route = route,
            body = queryDto,
        )
        val paymentDto = typeInfo<PaginationApiResponse<PaymentApiDto>>()
        val result = statisticsApi.api.execute<PaginationApiResponse<PaymentApiDto>>(paymentDto, networkRequest)

        return try {
            when (result) {
                is SuccessResult -> {
                    val data = result.data
                    // Only the rows are mapped; for example, count 45, perPage 20, pages 3 with 20
                    // rows becomes PageResult(45, 20, 3, 20 payments), and an empty row list keeps
                    // the server counts.
                    val models = data.data.map { paymentMapper.toServiceModel(it) }
                    Success(
                        PageResult(
                            data.count,
                            data.perPage,
                            data.pages,
                            models,
                        ),
                    )
                }

                is ErrorResult -> Failure(result.errors.map { ktorResponseMapper.errorDataMapper.mapDto(it) })
            }
        } catch (@Suppress("TooGenericExceptionCaught") e: Throwable) {
            ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(e))
            e.printStackTrace()
            Failure(ktorResponseMapper.resources.getString(5), null)
        }
    }

    /**
     * Returns one page of discounts for the range; discountIds is sent unchanged, with no
     * de-duplication or emptiness check.
     */
    suspend fun fetchDiscounts(
        pagination: PaginationRequest,
        accountId: Long,
        startFrom: Long,
        endTo: Long,
        discountIds: List<Long>,
    ): Result<PageResult<Discount>> {
        val requestPagination = paginationRequestMapper.toDomain(pagination)
        val localStartFrom = DurationFactory.toDurationString(startFrom)
        val localEndTo = DurationFactory.toDurationString(endTo)

        // Named arguments pin each value to its field whatever the constructor order is.
        val queryDto = DiscountRequestApiDto(
            pagination = requestPagination,
            discountIds = discountIds,
            startFrom = localStartFrom,
            endTo = localEndTo,
        )

        val route = "accounts/${accountId}/discounts"

        val networkRequest: NetworkRequest2<DiscountRequestApiDto> = NetworkRequest2(
            method = ApiEndpoints.POST,
            authorized = true,
            route = route,
            body = queryDto,
        )

        val result = statisticsApi.api.execute<PaginationApiResponse<DiscountApiDto>>(
            typeInfo = typeInfo<PaginationApiResponse<DiscountApiDto>>(),
            request = networkRequest,
        )
        return try {
            when (result) {
                is SuccessResult -> {
                    val data = result.data

                    // Each row goes through discountMapper.mapDiscount, and the paging numbers are
                    // copied as in fetchPayments.
                    val models = data.data.map { discountMapper.mapDiscount(it) }
                    Success(
                        PageResult(
                            data.count,
                            data.perPage,
                            data.pages,
                            models,
                        ),
                    )
                }

                is ErrorResult -> Failure(result.errors.map { ktorResponseMapper.errorDataMapper.mapDto(it) })
            }
        } catch (@Suppress("TooGenericExceptionCaught") e: Throwable) {
            // One failing row drops the whole page, and the generic Failure is returned instead.
            ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(e))
            e.printStackTrace()
            Failure(ktorResponseMapper.resources.getString(5), null)
        }
    }
}
