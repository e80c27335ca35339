package data.flow

/**
 * A use case's call, made each time the caller executes it.
 */
class SafeFlow<T>(private val block: suspend () -> Result<T>) {
    suspend fun execute(): Result<T> = block()
}
