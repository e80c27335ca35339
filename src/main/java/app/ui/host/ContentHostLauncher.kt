/*
 * Wraps ContentHostCoroutine in coroutineScope, so the observer it may launch is a child that gets
 * cancelled when run throws.
 */
package app.ui.host

import app.ui.platform.PlatformSession
import kotlinx.coroutines.coroutineScope

class ContentHostLauncher(
    private val callback: ((ProfileDbResponse) -> Unit)?,
    private val owner: ObserverOwner,
    private val target: HostTarget
) {
    suspend fun invoke(session: PlatformSession): Nothing = coroutineScope {
        ContentHostCoroutine(
            session,
            callback,
            owner,
            target
        ).run(this)
    }
}
