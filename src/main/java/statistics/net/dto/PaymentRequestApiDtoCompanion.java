package statistics.net.dto;

public final class PaymentRequestApiDtoCompanion {
    /**
     * Returns the single shared serializer instance on every call.
     */
    public final ki.b_2 serializer() {
        return PaymentRequestApiDtoSerializer.INSTANCE;
    }
}
