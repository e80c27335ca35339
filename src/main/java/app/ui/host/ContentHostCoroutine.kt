/*
 * Starts one input session for a host target, optionally launching a frame observer alongside it.
 * run builds the holder and request, reports the request to the callback, publishes it on the
 * owner, and then hands control to startInput, which never returns normally.
 */
package app.ui.host

import app.ui.config.FeatureFlags
import app.ui.platform.PlatformSession
import app.ui.platform.PlatformSessionImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContentHostCoroutine(
    private val session: PlatformSession,
    private val callback: ((ProfileDbResponse) -> Unit)?,
    private val owner: ObserverOwner,
    private val target: HostTarget
) {
    suspend fun run(scope: CoroutineScope): Nothing {
        val sessionImpl = session as PlatformSessionImpl
        val holder = hostViewFactory(sessionImpl.view)
        val request = ProfileDbResponse(sessionImpl.view, TargetWrapper(target), holder)
        // The observer is launched in the caller's scope, so it is cancelled together with that
        // scope when startInput throws or is cancelled.
        if (FeatureFlags.enabled) {
            scope.launch {
                ObserverCoroutine(owner, holder).run()
            }
        }

        callback?.invoke(request)
        // The request is set before startInput. It is cleared on any exception, including
        // cancellation, so the owner never keeps a request whose session has ended.
        owner.currentRequest = request
        try {
            sessionImpl.startInput(request)
        } catch (e: Throwable) {
            owner.currentRequest = null
            throw e
        }
    }
}
