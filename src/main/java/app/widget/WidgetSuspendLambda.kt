/*
 * Packs several suspend bodies into one Function3, chosen by kind; data must have the type that
 * kind expects, or the cast fails. Kinds 0 and 1 send an event built from a Bundle or a String to
 * the AppWidgetSession given as p2. Kind 2 proceeds the pipeline and reports failures, kind 3
 * merges default request settings into the request, kinds 4 and 5 call stored hooks, and any other
 * kind transforms the request body. Every branch runs its body on the caller's continuation
 * through start.
 */
package app.widget

import ag.dispatchAll
import android.os.Bundle
import bd.OutgoingBody
import logging.impl.setEncodedPath
import gb.newParametersBuilder
import gb.takeFrom
import gc.ClientCore
import hc.ClientCall
import hf.appendFrom
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.flow.DefaultRequestPlugin
import app.flow.DefaultsBuilder
import app.flow.logger
import ld.FlowScope
import app.client.plugin.BodyTransformContext
import app.client.plugin.RequestHookContext
import md.TypeDescriptor
import vc.RequestBuilder
import vc.bodyTypeKey
import x7.parseQuery
import yc.receiveFailedEvent
import zc.ParametersView
import zc.UrlBuilder

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "REDUNDANT_ELSE_IN_WHEN",
    "VARIABLE_WITH_REDUNDANT_INITIALIZER",
    "RemoveExplicitTypeArguments",
    "USELESS_ELVIS",
    "UNUSED_PARAMETER",
    "RedundantSuppression"
)
class WidgetSuspendLambda(
    private val data: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    fun createAndInvoke(
        scope: FlowScope,
        record: Any?,
        completion: Continuation<Any?>
    ): Any? {
        // invoke routes only kinds other than 0, 1 and 2 here, so the else branch covers kinds
        // above 5 and negative kinds.
        return when (kind) {
            3 -> {
                val plugin = data as DefaultRequestPlugin
                start(completion) { applyDefaultRequest(plugin, scope) }
            }
            4 -> {
                val extra = data as suspend (RequestHookContext, Any?, Any?) -> Unit
                start(completion) { extra(RequestHookContext(), scope.context, scope.subject()) }
            }
            5 -> {
                val bridge = data as suspend (Any?) -> Unit
                start(completion) { bridge(scope.context) }
            }
            else -> {
                val entry = data as suspend (BodyTransformContext, Any?, Any?, TypeDescriptor?) -> OutgoingBody?
                start(completion) { transformBody(entry, scope) }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            // p1 is not read for kinds 0 and 1; startLambda branches on kind again, so kind 0
            // needs a Bundle and kind 1 needs a String in data.
            0 -> startLambda(p2 as AppWidgetSession, p3 as Continuation<Any?>)
            1 -> startLambda(p2 as AppWidgetSession, p3 as Continuation<Any?>)
            2 -> {
                val scope = p1 as FlowScope
                val client = data as ClientCore
                val k = p3 as Continuation<Any?>
                start(k) { receiveOrReport(client, scope) }
            }
            else -> {
                createAndInvoke(p1 as FlowScope, p2, p3 as Continuation<Any?>)
            }
        }
    }

    fun startLambda(
        session: AppWidgetSession,
        completion: Continuation<Any?>
    ): Any? {
        return when (kind) {
            0 -> {
                val args = data as Bundle
                start(completion) { session.sendEvent(SessionEvent(args)) }
            }
            else -> {
                val cmd = data as String
                start(completion) { session.sendEvent(TextEvent(cmd)) }
            }
        }
    }

    // Runs the body on the caller's continuation; returns COROUTINE_SUSPENDED or Unit.
    private fun start(completion: Continuation<Any?>, body: suspend () -> Unit): Any? =
        body.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    private suspend fun receiveOrReport(client: ClientCore, scope: FlowScope) {
        // Failures of the rest of the pipeline are announced to every handler the client's monitor
        // has for receiveFailedEvent, then rethrown, so callers still see the original exception.
        try {
            scope.proceed()
        } catch (e: Throwable) {
            val monitor = client.monitor
            val event = receiveFailedEvent
            (scope.context as ClientCall).response()
            dispatchAll(monitor.handlers.handlersFor(event))
            throw e
        }
    }

    private fun applyDefaultRequest(plugin: DefaultRequestPlugin, scope: FlowScope) {
        // Captured before anything changes, so the trace log at the end shows both the old and the
        // new URL.
        val originalUrl = (scope.context as RequestBuilder).url.toString()
        val defaults = DefaultsBuilder()
        val request = scope.context as RequestBuilder
        val defaultHeaders = defaults.headers
        appendFrom(defaultHeaders, request.headers)
        // The snapshot holds only the request's own headers and is taken before the plugin block
        // runs, so the block starts from, and can change, a copy of them.
        val originalHeaders = defaultHeaders.build()
        plugin.block.invoke(defaults)

        // Keep the request's own header values and add only default values it lacks.
        for (entry in originalHeaders.entries()) {
            val key = entry.key
            val value = entry.value
            val current = defaultHeaders.getAll(key)
            // The block removed this header, so the request's values are put back.
            if (current == null) {
                defaultHeaders.appendValues(key, value)
                continue
            }
            // Apart from Cookie, where the block's values stay, the request's values come first
            // and the block's extra values follow. Example: request Accept [a], block sets Accept
            // [b, a], so kept is [a], added is [b], and the result is [a, b].
            if (current != value) {
                if (key == "Cookie") {
                    continue
                }
                val values = defaultHeaders.values
                values.remove(key)
                defaultHeaders.appendValues(key, value)
                val kept = values[key]?.toSet() ?: emptySet()
                val added = current.filter { it !in kept }
                defaultHeaders.appendValues(key, added)
            }
        }

        val defaultUrl = defaults.url.build()
        val url = request.url
        if (url.protocol == null) {
            url.protocol = defaultUrl.protocol
        }
        // No host on the request: rebuild its URL on top of the default one.
        if (url.host.isEmpty()) {
            val merged = UrlBuilder()
            merged.protocol = defaultUrl.protocol
            merged.host = defaultUrl.host
            val specifiedPort = defaultUrl.specifiedPort
            // A specified port of 0 means none was set, so the protocol's default port is used.
            merged.updatePort(if (specifiedPort != 0) specifiedPort else defaultUrl.protocolOrDefault.defaultPort)
            setEncodedPath(merged, defaultUrl.encodedPath)
            merged.encodedUser = defaultUrl.encodedUser
            merged.encodedPassword = defaultUrl.encodedPassword
            val parameters = newParametersBuilder()
            parameters.appendAll(parseQuery(defaultUrl.encodedQuery))
            merged.encodedParameters = parameters
            merged.parameters = ParametersView(parameters)
            merged.encodedFragment = defaultUrl.encodedFragment
            merged.trailingQuery = defaultUrl.trailingQuery
            // The request's protocol, already filled from the default if it had none, and its
            // nonzero port override the default ones.
            merged.protocol = url.protocol
            val port = url.port
            if (port != 0) {
                merged.updatePort(port)
            }
            var segments = merged.pathSegments
            val requestSegments = url.pathSegments
            // An empty default path or a request path starting with an empty segment takes the
            // request's path as is; otherwise the last default segment is dropped and the
            // request's are appended. Example: default ["", "api", "v1", ""] and request ["users"]
            // give ["", "api", "v1", "users"].
            if (requestSegments.isNotEmpty()) {
                if (segments.isEmpty() || requestSegments.first().isEmpty()) {
                    segments = requestSegments
                } else {
                    val size = segments.size
                    val base = segments
                    segments = buildList(requestSegments.size + size - 1) {
                        for (index in 0 until base.size - 1) {
                            add(base[index])
                        }
                        addAll(requestSegments)
                    }
                }
            }
            merged.pathSegments = segments
            if (url.encodedFragment.isNotEmpty()) {
                merged.encodedFragment = url.encodedFragment
            }
            // The request's query parameters become the base, and a default parameter is added
            // only when the request lacks its name entirely.
            val defaultParameters = newParametersBuilder()
            appendFrom(defaultParameters, merged.encodedParameters)
            val requestParameters = url.encodedParameters
            merged.encodedParameters = requestParameters
            merged.parameters = ParametersView(requestParameters)
            for (entry in defaultParameters.entries()) {
                if (!merged.encodedParameters.contains(entry.key)) {
                    merged.encodedParameters.appendValues(entry.key, entry.value)
                }
            }
            takeFrom(url, merged)
        }

        // Default attributes fill only keys the request does not already have.
        val defaultAttributes = defaults.attributes
        for (key in defaultAttributes.allValues().keys.toList()) {
            val attributes = request.attributes
            if (!attributes.contains(key)) {
                attributes.put(key, defaultAttributes.valueFor(key))
            }
        }
        // defaultHeaders already holds the request's own headers merged with the defaults, so
        // replacing the request's headers with it loses none of them.
        val headers = request.headers
        headers.clear()
        headers.appendAll(defaultHeaders.build())
        logger.trace("Applied DefaultRequest to $originalUrl. New url: $url")
    }

    private suspend fun transformBody(
        entry: suspend (BodyTransformContext, Any?, Any?, TypeDescriptor?) -> OutgoingBody?,
        scope: FlowScope
    ) {
        val hookContext = BodyTransformContext()
        val request = scope.context
        val subject = scope.subject()
        // The body type descriptor is optional; when entry returns null, proceedWith is not called
        // and the subject is left as it was.
        val typeInfo = (scope.context as RequestBuilder).attributes.getOrNull(bodyTypeKey) as TypeDescriptor?
        val body = entry(hookContext, request, subject, typeInfo)
        if (body != null) {
            scope.proceedWith(body)
        }
    }
}
