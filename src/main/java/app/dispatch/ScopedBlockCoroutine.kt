package app.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Installs a new [ScopeSession] for the calling coroutine's job in [holder], then runs [block]
 * while holding the holder's mutex. The session is cleared again afterwards if it is still current.
 */
internal class ScopedBlockCoroutine(
    private val mapper: WidgetMapper,
    private val holder: Holder,
    private val block: suspend () -> Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The !! throws NullPointerException when the scope's context has no Job.
        val session = ScopeSession(mapper, scope.coroutineContext[Job]!!)
        holder.install(session)
        val mutex = holder.mutex
        try {
            mutex.lock(null)
        } catch (e: Throwable) {
            holder.current.compareAndSet(session, null)
            throw e
        }
        try {
            try {
                return block()
            } finally {
                // Only clears the session if no other one replaced it meanwhile.
                holder.current.compareAndSet(session, null)
            }
        } finally {
            // This runs after the inner finally, so the session is cleared while the mutex is
            // still held, even when block throws.
            mutex.unlock(null)
        }
    }
}
