package profile.model

/** Kind of identity document; PassportUtils names them by ordinal in this order. */
enum class PassportType { PERSON, JURIDICAL, FOREIGN }

/** Identity document of a user profile, chosen by the server's type. */
sealed interface Passport

data class PassportPerson(
    val id: Long?,
    val userId: Long,
    val series: String?,
    val number: String?,
    val departmentCode: String?,
    val department: String?,
    val issuanceDate: Long?,
    val text: String?
) : Passport

data class PassportJuridical(val text: String?) : Passport

data class PassportForeign(val text: String?) : Passport

/** A document of a type the app does not know. */
data class PassportUnknown(val type: String?) : Passport
