/*
 * One exception type for each HTTP status named here and one for timeouts, each wrapping the
 * exception it came from as its cause.
 */
package ru.telvotia.esys.shared.core.data.network.exception

// The causes HttpExceptionHandler gives a RequestException for the statuses and timeouts it names.

class Http400Exception(message: String, cause: Throwable) : Exception(message, cause)

/**
 * Same shape for each status: a required message and a cause.
 */
class Http401Exception(message: String, cause: Throwable) : Exception(message, cause)

class Http403Exception(message: String, cause: Throwable) : Exception(message, cause)

class Http404Exception(message: String, cause: Throwable) : Exception(message, cause)

class Http500Exception(message: String, cause: Throwable) : Exception(message, cause)

class Http502Exception(message: String, cause: Throwable) : Exception(message, cause)

/**
 * Unlike the status types, the message may be null.
 */
class HttpTimeoutException(message: String?, cause: Throwable) : Exception(message, cause)
