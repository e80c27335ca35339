/*
 * kotlinx.serialization models of a promo as the promos endpoint sends it. Fields with a default
 * may be missing from the JSON and then come out null. id, title, type, start_date and active must
 * be present, or decoding fails. SerialName maps the snake_case keys, and content and both images
 * decode through their own serializers.
 */
package promodto

import app.attachment2.AttachmentApiDto
import app.attachment2.AttachmentApiDtoSerializer
import blockdto.ResponseDto
import blockdto.ResponseDtoSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A promo of `promos`; the mapper (CompositeScope.mapPromo) reads the fields directly. */
@Serializable
class PromoApiDto(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val subtitle: String? = null,
    @JvmField val type: String,
    @JvmField val description: String? = null,
    @JvmField @Serializable(with = ResponseDtoSerializer::class) val content: ResponseDto? = null,
    @JvmField val discount: PromoDiscountApiDto? = null,
    @JvmField @SerialName("start_date") val startDate: Long,
    @JvmField @SerialName("end_date") val endDate: Long? = null,
    @JvmField val active: Boolean,
    @JvmField @Serializable(with = AttachmentApiDtoSerializer::class) val image: AttachmentApiDto? = null,
    @JvmField @SerialName("preview_image") @Serializable(with = AttachmentApiDtoSerializer::class) val previewImage: AttachmentApiDto? = null,
)

@Serializable
class PromoDiscountApiDto(@JvmField val amount: Double, @JvmField val description: Double)
