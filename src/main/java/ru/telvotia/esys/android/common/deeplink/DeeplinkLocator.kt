/*
 * Delivers deeplink events to composables. Instance calls tag each link with a fresh id from an
 * IdGenerator and emit it on a replaying shared flow from a main-thread scope. The companion keeps
 * one process-wide latest link in a state flow that is set and cleared from GlobalScope.
 */
package ru.telvotia.esys.android.common.deeplink

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.id.IdGenerator

class DeeplinkLocator {
    /**
     * SupervisorJob keeps one failed emit from cancelling the scope and every later setDeeplink
     * call.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val idGenerator = IdGenerator()

    /**
     * With a replay of 4, late collectors get the last four events. Once collectors exist and lag
     * by more than that, emit suspends, which is why emitting runs in a launched coroutine.
     */
    private val _deeplinkFlow = MutableSharedFlow<DeeplinkData>(4)
    val deeplinkFlow = _deeplinkFlow.asSharedFlow()

    fun setDeeplink(deeplink: String, outerParams: List<Any> = emptyList()) = coroutineScope.launch {
        _deeplinkFlow.emit(DeeplinkData(idGenerator.getUniqueId(), deeplink, outerParams))
    }

    companion object {
        /**
         * Holds only the latest global link, whose id is always 0; null means no link is pending.
         */
        internal val globalDeeplink = MutableStateFlow<DeeplinkData?>(null)

        fun setDeeplink(deeplink: String, outerParams: List<Any> = emptyList()) = GlobalScope.launch(Dispatchers.Main) {
            // StateFlow skips a value equal to the current one, so setting an equal link and
            // params twice without a reset emits only once.
            globalDeeplink.emit(DeeplinkData(0, deeplink, outerParams))
        }

        fun resetGlobalDeeplink() = GlobalScope.launch(Dispatchers.Main) {
            globalDeeplink.emit(null)
        }
    }
}
