package payment

/** Status of a bank or SBP payment as the gateway reports it; a name it doesn't know is null. */
enum class PaymentStatus {
    PENDING, PAID, ERROR, FAILED;

    companion object {
        fun of(name: String?): PaymentStatus? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
