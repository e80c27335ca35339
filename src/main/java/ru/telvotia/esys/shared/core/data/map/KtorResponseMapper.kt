package ru.telvotia.esys.shared.core.data.map

/**
 * The shared module's response mapper is the app's app.mapper2.ResultMapper; this name holds the
 * exception with which a failed mapping is reported.
 */
abstract class KtorResponseMapper private constructor() {
    class ResponseMapperException(cause: Throwable) : RuntimeException(cause)
}
