/*
 * A single flow collector type whose kind picks both the type it expects for each value and what
 * target receives it. ObserverCoroutine uses kind 0 to react to a trigger by starting the host
 * view. The other kinds copy a float into Compose state, forward values into a producer channel,
 * handle a remote update, or store the latest value in a reference.
 */
package app.ui.host

import android.os.Build
import app.remote.RemoteRequestExecutor
import app.remote.model.RemoteUpdate
import app.scope.AccountDtoMapper
import app.ui.platform.FloatStateHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class SwitchCollector(
    private val kind: Int,
    private val target: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as Unit
                val holder = target as HostViewHolder
                // On API levels below 34 a trigger is received and ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Helper.start(holder.manager(), holder.view)
                }
            }
            1 -> {
                val f = (value as Number).toFloat()
                (target as FloatStateHolder).state.floatValue = f
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ProducerScope<Any?>).send(value)
            }
            3 -> {
                value as RemoteUpdate
                val executor = target as RemoteRequestExecutor
                // The initial version is cleared and logged only once; later updates skip this and
                // go straight to resetting the session.
                if (executor.initialVersion.value != null) {
                    executor.logger.log("REMOVING INITIAL VERSION")
                    executor.initialVersion.update(null)
                }
                executor.session.reset()
                executor.events.emit(AccountDtoMapper(executor))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = value
            }
        }
    }
}
