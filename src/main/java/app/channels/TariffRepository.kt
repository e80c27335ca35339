/*
 * Wraps the tariff endpoints. Each method builds a request DTO and wraps it in an authorized
 * NetworkRequest2. It runs the request through the network client held by the ChatHistoryClient,
 * then passes the raw response through ResultMapper. The mapped Success or Failure is rebuilt with
 * domain types. On Failure, any decoded error body is still converted, so callers keep the payload
 * next to the errors. Recommended tariffs are mapped to TariffDetails by MultiTypeHolder, while
 * the full tariff list uses ChatMessageMapper.
 */
package app.channels

import app.chat.ChatHistoryClient
import app.connection.dto2.ChangeTariffResponseDto
import app.filter.dto.FilterOperator
import app.filter.dto.FilterValueApiDto
import app.filter.filterValueOf
import app.holder2.ChatMessageMapper
import app.holder2.MultiTypeHolder
import app.mapper2.ResultMapper
import network.api.NetworkRequest2
import network.api.execute
import api.ApiEndpoints
import app.tariff.ChangeTariffRequestDto
import app.tariff.IxlaVioIdsRequestDto
import app.tariff.SpeedsApiDto
import app.tariff.TariffApiDto
import app.tariff.TariffsRequestDto
import app.tariff.TariffWithLabelApiDto
import api.dto.PaginationApiRequest
import api.dto.PaginationApiResponse
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import network.api.typeInfo
import service.ChangeTariffResult
import service.TariffDetails

/**
 * Репозиторий для работы с тарифами.
 */
internal class TariffRepository(
    private val ktorResponseMapper: ResultMapper,
    private val client: ChatHistoryClient,
    private val tariffMapper: ChatMessageMapper,
    private val planMapper: MultiTypeHolder,
) {

    /** Смена тарифа на новый. */
    suspend fun changeTariff(
        tariffId: Long,
        ixlavioId: Long
    ): Result<ChangeTariffResult> {
        // Arguments are positional with ixlavioId first, the reverse of this method's parameter
        // order, so swapping them changes which value the DTO receives.
        val request = ChangeTariffRequestDto(
            ixlavioId,
            tariffId,
        )
        // Each request in this class sets authorized to true and pairs an ApiEndpoints section
        // with a relative endpoint path.
        val networkRequest = NetworkRequest2(
            section = ApiEndpoints.TARIFF_CHANGE,
            authorized = true,
            endpoint = "tariffs/change_tariff",
            body = request,
        )
        // The type info tells execute which body type to decode; the response only becomes a
        // Success or Failure once ResultMapper maps it.
        val response = client.networkClient.execute(typeInfo<ChangeTariffResponseDto>(), networkRequest)
        // Success copies message and tariffChangeRequestCreated into ChangeTariffResult. Failure
        // keeps the errors and maps a decoded body the same way, or passes null when there is no
        // body.
        return when(val result = ktorResponseMapper.map(response)) {
            is Success -> Success(
                ChangeTariffResult(
                    result.data.message,
                    result.data.tariffChangeRequestCreated,
                )
            )
            is Failure -> Failure(
                result.errors,
                result.data?.let { body ->
                    ChangeTariffResult(
                        body.message,
                        body.tariffChangeRequestCreated,
                    )
                }
            )
        }
    }

    /** Получить список с рекомендованными тарифами. */
    suspend fun getRecommendedTariffs(ixlavioIds: List<Long>): Result<List<TariffDetails>> {
        // The same IxlaVioIdsRequestDto is used by getTariffSpeeds, but the two methods hit
        // different endpoints.
        val request = IxlaVioIdsRequestDto(ixlavioIds)
        val networkRequest = NetworkRequest2(
            section = ApiEndpoints.TARIFFS,
            authorized = true,
            endpoint = "tariffs/recommended",
            body = request,
        )
        // The body decodes as a bare JSON list, so no wrapper object is involved.
        val response = client.networkClient.execute(typeInfo<List<TariffWithLabelApiDto>>(), networkRequest)
        // Each element is mapped with planMapper, so an empty list gives an empty Success; a
        // Failure without a body carries null data.
        return when(val result = ktorResponseMapper.map(response)) {
            is Success -> Success(result.data.map(planMapper::toTariffDetails))
            is Failure -> Failure(
                result.errors,
                result.data?.map(planMapper::toTariffDetails)
            ) 
        }
    }

    /** Получение списка доступных скоростей для передаваемых столбовых услуг либо МАС-а. */
    suspend fun getTariffSpeeds(ixlavioIds: List<Long>): Result<List<Long>> {
        val request = IxlaVioIdsRequestDto(ixlavioIds)
        val networkRequest = NetworkRequest2(
            section = ApiEndpoints.TARIFFS,
            authorized = true,
            endpoint = "tariffs/tariff_speeds",
            body = request,
        )
        // Only the speeds list from SpeedsApiDto reaches the caller; the rest of the DTO is
        // dropped.
        val response = client.networkClient.execute(typeInfo<SpeedsApiDto>(), networkRequest)
        return when(val result = ktorResponseMapper.map(response)) {
            is Success -> Success(result.data.speeds)
            is Failure -> Failure(
                result.errors,
                result.data?.speeds
            )
        }
    }

    /** Функция для загрузки тарифов. */
    suspend fun getTariffs(
        speed: Int,
        ixlavioIds: List<Long>?,
    ): Result<List<TariffDetails>> {
        // A null ixlavioIds is sent as is, and the speed narrows results through the single
        // filter built by createFilter.
        val networkRequest = NetworkRequest2(
            section = ApiEndpoints.TARIFFS,
            authorized = true,
            endpoint = "tariffs",
            body = TariffsRequestDto(
                PaginationApiRequest(-1, 1),
                ixlavioIds,
                speed.createFilter(),
            ),
        )
        // The response is paginated, but only its data list is used and the pagination fields are
        // discarded.
        val response = client.networkClient.execute(
            typeInfo<PaginationApiResponse<TariffApiDto>>(),
            networkRequest,
        )
        // The Failure branch uses two safe calls because both the error body and its data list are
        // treated as possibly null.
        val tariffs = when(val result = ktorResponseMapper.map(response)) {
            is Success -> Success(result.data.data.map(tariffMapper::mapTariff))
            is Failure -> Failure(
                result.errors,
                result.data?.data?.map(tariffMapper::mapTariff)
            ) 
        }
        return tariffs
    }

}

/** Преобразование скоростного ограничения в фильтрацию тарифов. */
private fun Int.createFilter(): List<FilterValueApiDto> {
    // Always a one-element list. For example, 100.createFilter() yields a single filter requiring
    // speed_day_in to EQUAL 100.
    return listOf(
        FilterValueApiDto(
            "speed_day_in",
            FilterOperator.EQUAL,
            filterValueOf(this),
        )
    )
}
