package billing

/** What a requested statistics report covers */
enum class ReportType {
    DISCOUNTS, PAYMENTS;

    companion object {
        val all: List<ReportType> get() = entries
    }
}
