package data.flow

/**
 * A use case's call, made each time the caller executes (or loads) it.
 */
class SafeFlow<T>(private val block: suspend () -> Result<out T>) {
    suspend fun execute(): Result<out T> = block()

    suspend fun load(): Result<out T> = block()
}
