/*
 * Raises a shared BooleanRef when a request runs in PipelinePhases.FLAG_CONTEXT. It never clears
 * the flag, so once the flag is true it stays true for whoever holds the reference.
 */
package app.client.hooks

import call.CallContext
import context.RequestContext
import interception.HookResult
import interception.RequestHook
import phases.PipelinePhases
import kotlin.jvm.internal.Ref

public class RequestFlagHook(private val flag: Ref.BooleanRef) : RequestHook {

    override fun onStart() {}

    override fun onRequest(
        proceedScope: RequestContext,
        byLink: CallContext
    ): HookResult? {
        if (proceedScope == PipelinePhases.FLAG_CONTEXT) {
            flag.element = true
        }
        return null
    }
}
