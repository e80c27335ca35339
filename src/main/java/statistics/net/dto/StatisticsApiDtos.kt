/*
 * Wire shapes for the statistics requests and the discount responses, with SerialName mapping the
 * API's snake_case keys onto the properties. Date bounds travel as strings under start_from and
 * end_to. Properties with a null default, such as description, period, category, expires_at and
 * type, decode to null when their key is missing, while the others must be present.
 */
package statistics.net.dto

import api.dto.PaginationApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DateRangeRequestDto(
    @SerialName("start_from") val startFrom: String,
    @SerialName("end_to") val endTo: String,
)

/**
 * The nullable pagination goes through the named PaginationApiRequestSerializer instead of one
 * found by its type.
 */
@Serializable
data class DiscountRequestApiDto(
    @Serializable(with = api.dto.PaginationApiRequestSerializer::class) val pagination: PaginationApiRequest?,
    @SerialName("discount_ids") val discountIds: List<Long>,
    @SerialName("start_from") val startFrom: String,
    @SerialName("end_to") val endTo: String,
)

@Serializable
data class DiscountServiceApiDto(
    val id: Long,
    val name: String,
    val description: String? = null,
    val price: Double,
    val period: String? = null,
    val category: String? = null,
)

@Serializable
data class DiscountApiDto(
    val id: Long,
    @SerialName("account_id") val accountId: Long,
    val value: Double,
    @SerialName("expires_at") val expiresAt: Long? = null,
    val type: String? = null,
    @SerialName("created_at") val createdAt: Long,
    val service: DiscountServiceApiDto,
    @SerialName("macro_service") @Serializable(with = ixlavio.IxlaVioInfoApiDtoSerializer::class) val macroService: ixlavio.IxlaVioInfoApiDto?,
)
