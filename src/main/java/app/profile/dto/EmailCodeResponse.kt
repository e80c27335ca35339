package app.profile.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answer to profile/request_email_code. */
@Serializable
data class EmailCodeResponse(val message: String, @SerialName("is_success") val isSuccess: Boolean)
