/*
 * Carries a display message plus an optional HTTP status code and server error list.
 */
package ru.telvotia.esys.shared.core.data.network.exception

import network.api.ErrorDataApiResponse

open class RequestException(
    message: String,
    cause: Throwable? = null,
    val code: Int? = null,
    val errors: List<ErrorDataApiResponse>? = null,
) : IllegalStateException(message, cause)
