/*
 * Returns the shared PaymentMethodApiDtoSerializer instance as the serializer for
 * PaymentMethodApiDto.
 */
package statistics.net.dto;

import kotlinx.serialization.KSerializer;

public final class PaymentMethodApiDtoCompanion {
    public final KSerializer serializer() {
        return PaymentMethodApiDtoSerializer.INSTANCE;
    }
}
