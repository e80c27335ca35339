package app.network.files

import network.api.NetworkRequest as NetworkRequest2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Shares one running job among concurrent callers that pass an equal key, so the block runs once
 * per key at a time.
 */
class JobCache {
    val mutex = Mutex()
    val jobs = HashMap<NetworkRequest2, Deferred<Any?>>()
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> launchOrJoin(
        key: NetworkRequest2,
        block: suspend () -> T
    ): T = mutex.withLock {
        // The lock covers only map lookup, insert and removal. Callers await outside it, so a slow block never
        // holds the mutex.
        jobs.getOrPut(key, {
            // SupervisorJob keeps one failed block from cancelling the others. The failure is
            // rethrown to every caller awaiting it.
            scope.async(context = Dispatchers.Default) {
                try {
                    block()
                } finally {
                    // Removing the entry when the job ends lets a later call with the same key
                    // start a new run.
                    mutex.withLock { jobs.remove(key) }
                }
            }
        })
    }.await() as T
}
