package discountdto

import app.connection.dto.ConnectionApiDto
import app.connection.dto.ConnectionApiDtoSerializer
import ixlavio.IxlaVioInfoApiDto
import ixlavio.IxlaVioInfoApiDtoSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import service2.ServiceDefinitionApiDto
import service2.ServiceDefinitionApiDtoSerializer

/** A discount of `accounts/{id}/discounts`; CompositeScope.mapDiscount reads the fields directly. */
@Serializable
class DiscountApiDto(
    @JvmField val id: Long,
    @JvmField val value: Float,
    @JvmField @SerialName("expires_at") val expiresAt: Long? = null,
    @JvmField val type: String? = null,
    @JvmField @Serializable(with = ServiceDefinitionApiDtoSerializer::class) val service: ServiceDefinitionApiDto?,
    @JvmField @Serializable(with = ConnectionApiDtoSerializer::class) val connection: ConnectionApiDto? = null,
    @JvmField @SerialName("macro_service") @Serializable(with = IxlaVioInfoApiDtoSerializer::class) val ixlaVioInfo: IxlaVioInfoApiDto? = null,
)
