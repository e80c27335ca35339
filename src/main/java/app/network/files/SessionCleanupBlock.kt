/*
 * Couples a request's work with the cleanup of its entry in a JobCache. Removal happens under the
 * cache's mutex on both paths, and the original result or exception is passed on.
 */
package app.network.files

import network.api.ApiResult
import network.api.NetworkRequest as NetworkRequest2

/**
 * key must be the same NetworkRequest the job was stored under, since removal is by key.
 */
class SessionCleanupBlock(
        private val block: suspend () -> ApiResult<*>,
        private val limiter: JobCache,
        private val key: NetworkRequest2
        ) {
            // Runs the block and then drops the request from the limiter's job cache, on success or failure.
            suspend fun invokeSuspend(): ApiResult<*> {
                val result: ApiResult<*>
                try {
                    result = block();
                } catch (throwable: Throwable) {
                    // The jobs map is changed only while the limiter's mutex is held, the same
                    // lock that guards the other changes to it.
                    limiter.mutex.lock(null)
                    try {
                        limiter.jobs.remove(key)
                    } finally {
                        limiter.mutex.unlock(null)
                    }
                    // The original throwable, including cancellation, is rethrown after cleanup,
                    // so the caller sees the failure unchanged.
                    throw throwable
                }
                limiter.mutex.lock(null)
                try {
                    limiter.jobs.remove(key)
                } finally {
                    limiter.mutex.unlock(null)
                }
                return result
            }
        }
