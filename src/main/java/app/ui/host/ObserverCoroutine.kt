package app.ui.host

import androidx.compose.runtime.withFrameMillis

class ObserverCoroutine(

    private val owner: ObserverOwner,
    private val holder: HostHandle
) {
    suspend fun run() {
        // Wait for one frame before observing the trigger.
        withFrameMillis(ArityCallback.LONG_SINK)

        // Without a trigger flow there is nothing to observe.
        val trigger = owner.triggerFlow() ?: return
        // Every emission starts the holder on API 34 and above.
        trigger.collect(SwitchCollector(0, holder))
    }
}
