/*
 * Dispatches on a kind code fixed at construction. Kind 0 runs an emitter builder through the
 * receiver's sender and hands the resulting call's response to the operators. Any other kind
 * treats the value as a failure and reports its unwrapped cause to them.
 */
package app.flow

import app.call.FlowCall
import app.channel.ChannelUtilsKt
import app.request.FlowEmitter
import app.request.FlowEmitterBuilder
import app.send.SendScope

class FlowCatchHandler(private val kind: Int, private val operators: List<Any?>) {

    suspend operator fun invoke(receiver: Any?, value: Any?): Any? {
        return when (kind) {
            0 -> {
                val call = (receiver as SendScope).sender.execute(value as FlowEmitterBuilder) as FlowCall
                FlowUtils.emitResponse(operators, call.response())
                call
            }
            else -> handleFailure(receiver as FlowEmitter, value as Throwable)
        }
    }

    /**
     * Kind 1 and every other kind take the same path: they emit the unwrapped cause and then
     * return it.
     */
    suspend fun handleFailure(emitter: FlowEmitter, failure: Throwable): Any? {
        return when (kind) {
            1 -> {
                val target = ChannelUtilsKt.unwrapCause(failure)
                FlowUtils.emitFailure(operators, target, emitter)
                target
            }
            else -> {
                val checked = ChannelUtilsKt.unwrapCause(failure)
                FlowUtils.emitFailure(operators, checked, emitter)
                checked
            }
        }
    }
}
