/*
 * Returns the shared PaymentRequestApiDtoSerializer instance as the serializer for
 * PaymentRequestApiDto.
 */
package statistics.net.dto;

import kotlinx.serialization.KSerializer;

public final class PaymentRequestApiDtoCompanion {
    public final KSerializer serializer() {
        return PaymentRequestApiDtoSerializer.INSTANCE;
    }
}
