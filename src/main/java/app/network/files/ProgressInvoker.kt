/*
 * Binds a fixed progress value to a suspend callback, callable as a CoroutineScope function that
 * ignores its scope.
 */
package app.network.files

import kotlinx.coroutines.CoroutineScope

internal class ProgressInvoker(
    private val block: suspend (Float) -> Unit,
    private val progress: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block(progress)
    }
}
