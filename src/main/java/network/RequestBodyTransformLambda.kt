/*
 * Holds four suspendable transforms chosen by an integer type. They reduce combined constraint
 * states, add upload progress reporting to request content, turn common request body types into
 * outgoing content, and adapt a channel response body to an InputStream. Type 0 is called from the
 * combining branch of FlowEmitAdapter. Type 1 returns a value. Types 2 and 3 act on a pipeline
 * scope and replace the subject through proceedWith.
 */
package network

import app.flow.FlowChannel
import app.flow.FlowScope
import app.flow.ResponseCall
import app.network.coroutines.FlowSignal
import app.network.coroutines.Text
import app.network.files.ProgressReporter
import app.network.files.UploadListener
import app.network.media.MediaTypes
import app.network.media.contentTypeOf
import app.network.transform.Bytes
import app.network.transform.ProgressAttributes
import app.network.transform.RequestLog
import app.network.transform.StreamWrapper
import app.network.transform.StreamingInput
import feedback.FlowRecord
import io.ktor.utils.io.ByteReadChannel
import java.io.InputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

internal class RequestBodyTransformLambda(
    private val type: Int
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(receiver: Any?, argument: Any?): Any? {
        when (type) {
            // Emits the first state that is not ConstraintsMet, or ConstraintsMet when all are met.
            0 -> {
                val collector = receiver as FlowCollector<Any?>
                val values = argument as Array<ConstraintsState>
                var found: ConstraintsState? = null
                // Example: for states Met, ConstraintsNotMet(7), Met, the loop stops at the second
                // one and emits it. An empty array emits ConstraintsMet.
                for (state in values) {
                    if (state != ConstraintsMet) {
                        found = state
                        break
                    }
                }
                collector.emit(found ?: ConstraintsMet)
                return Unit
            }

            // Wraps the request content when an upload listener is attached.
            1 -> {
                val request = receiver as FlowChannel
                val content = argument as FlowSignal
                // Returns null when no upload listener attribute is set. Otherwise the reporter
                // gets the content, the request's execution context and the listener.
                val listener = request.attributes.getOrNull(ProgressAttributes.uploadListener) as UploadListener?
                return if (listener != null) ProgressReporter(content, request.executionContext, listener) else null
            }

            2 -> {
                val scope = receiver as FlowScope
                val body = argument
                val headers = (scope.context as FlowChannel).headers
                // Adds a catch-all Accept header only when none is present, so an explicit one is
                // kept.
                if (headers.get("Accept") == null) {
                    (scope.context as FlowChannel).headers.append("Accept", "*/*")
                }
                // Null when the request sets no content type. Only String bodies fall back to
                // plain text.
                val contentType = contentTypeOf(scope.context as FlowChannel)
                // Known body types map to content, and FlowSignal passes through unchanged. Any
                // other type gives null, so the body is not replaced.
                val signal: FlowSignal? = when (body) {
                    is String -> Text(body, contentType ?: MediaTypes.textPlain)
                    is ByteArray -> Bytes(contentType, body)
                    is ByteReadChannel -> StreamingInput(scope, contentType, body)
                    is FlowSignal -> body
                    is InputStream -> StreamingInput(
                        scope.context as FlowChannel,
                        contentType,
                        body
                    )
                    else -> null
                }
                // Proceeds only when the new content carries a content type. In that case the
                // explicit Content-Type header is removed, leaving the type on the content.
                if (signal?.contentType != null) {
                    val request = scope.context as FlowChannel
                    request.headers.values.remove("Content-Type")
                    // body is non-null here, because a null body maps to no content and fails the
                    // check above.
                    RequestLog.logger.log("Transformed with default transformers request body for ${request.url} from ${body!!::class}")
                    scope.proceedWith(signal)
                }
                return Unit
            }

            // Turns a channel response body into an InputStream when one is requested.
            else -> {
                val scope = receiver as FlowScope
                val record = argument as FlowRecord
                val info = record.info
                val payload = record.body
                // Any body that is not a channel returns without proceeding.
                if (payload !is ByteReadChannel) return Unit
                // Only an expected InputStream type is converted. The new record keeps the
                // original type info and gets the wrapped stream as its body.
                if (info.type == InputStream::class) {
                    val job = (scope.context as ResponseCall).coroutineContext[Job]
                    val stream = StreamWrapper(1, payload)
                    scope.proceedWith(FlowRecord(info, StreamWrapper(0, stream)))
                }
                return Unit
            }
        }
    }
}
