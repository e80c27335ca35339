/*
 * Loads one page of promos: the page asked for is sent as the body of an authorised POST, and the
 * answer's page becomes a PageResult of mapped promos.
 */
package promodata

import api.ApiEndpoints
import api.dto.PaginationApiResponse
import app.chat.ChatHistoryClient
import app.mapper2.PaginationMapper
import app.mapper2.ResultMapper
import app.mapper2.toFlow
import app.model.PageResult
import app.model.PaginationRequest
import app.scope.CompositeScope
import network.api.NetworkRequest2
import network.api.execute
import promodto.PromoApiDto
import storage.Repository

/** The promos list, a page at a time; the request body is the page asked for. */
class PromoRepository(
    private val api: ChatHistoryClient,
    private val ktorResponseMapper: ResultMapper,
    private val promoMapper: CompositeScope,
) : Repository {
    suspend fun loadPromos(request: PaginationRequest) = run {
        val response = api.networkClient.execute<PaginationApiResponse<PromoApiDto>>(
            NetworkRequest2(url = "promos", httpMethod = ApiEndpoints.POST, auth = true, body = PaginationMapper.toDomain(request))
        )
        // Each promo DTO in the page goes through promoMapper.mapPromo, and the page's counters
        // are passed on beside the mapped list.
        ktorResponseMapper.toFlow(response) { page ->
            PageResult(page.count, page.perPage, page.pages, page.data.map(promoMapper::mapPromo))
        }
    }
}
