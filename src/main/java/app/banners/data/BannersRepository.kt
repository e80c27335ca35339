/*
 * Fetches the banner list from the network and maps it to domain banners, wrapping the outcome in
 * a Result. The request runs first, and its response is then mapped inside a try block. Mapping
 * errors become a generic Failure, while an exception thrown by execute itself reaches the caller.
 */
package app.banners.data

import app.mapper2.ResultMapper
import bannermapping.BannerMapper
import kotlin.reflect.typeOf
import io.ktor.util.reflect.TypeInfo
import app.banner.Banner
import bannerdomain.BannerRepository
import app.network3.NetworkClientHolder
import app.banner2.BannerApiDto
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import network.api.ErrorResult
import network.api.NetworkRequest
import network.api.ApiResult as NetworkResult
import network.api.execute
import app.mapper2.errorMapper
import app.mapper2.sentryHub
import app.mapper2.map
import network.api.SuccessResult
import ru.telvotia.esys.shared.core.data.map.KtorResponseMapper.ResponseMapperException
import api.ApiEndpoints

class BannersRepository(
    val bannersApi: NetworkClientHolder,
    val ktorResponseMapper: ResultMapper,
    val bannerMapper: BannerMapper
) : BannerRepository {
    override suspend fun fetchBanners(): Result<List<Banner>> {
        // The Kotlin type is left out when it cannot be built
        val type = try {
            typeOf<List<BannerApiDto>>()
        } catch (e: Throwable) {
            null
        }
        // This is an authorized request to the banners path. With a null type, the TypeInfo
        // carries only the raw List class.
        val response: NetworkResult<List<BannerApiDto>> = bannersApi.client.execute(
            TypeInfo(List::class, type),
            NetworkRequest(method = ApiEndpoints.BANNERS, isAuthorized = true, path = "banners")
        )
        return try {
            if (response is SuccessResult) {
                // Each DTO maps to one Banner in order, so three DTOs give three banners and an
                // empty list gives Success of an empty list.
                Success(response.data.asSequence().map { bannerMapper.mapDto(it) }.toList())
            } else {
                Failure((response as ErrorResult).errors.map { ktorResponseMapper.errorMapper.map(it) })
            }
        } catch (e: Throwable) {
            // Mapping failures are reported and turned into a generic error
            ktorResponseMapper.sentryHub.captureException(ResponseMapperException(e))
            e.printStackTrace()
            Failure(ktorResponseMapper.stringProvider.getString(5), null)
        }
    }
}
