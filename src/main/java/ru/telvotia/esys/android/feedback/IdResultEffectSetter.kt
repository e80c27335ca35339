/*
 * Collector that stores each emitted value as the selected feedback topic and clears the topic
 * error flag. It then removes the entry under resultId from the sender's results.
 */
package ru.telvotia.esys.android.feedback

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import ru.telvotia.esys.android.common.id.IdResultSender
import model.FeedbackTopic as Topic
import app.compose.util.ComposeUtils

class IdResultEffectSetter<T>(
    private val indexedResultSender: IdResultSender,
    private val resultId: Int,
    private val topic: MutableState<Topic>,
    private val topicError: MutableState<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast requires the flow to carry Topic values; any other value throws
        // ClassCastException before either state is changed.
        topic.value = value as Topic
        topicError.value = false
        // the consumed result is dropped from the sender
        ComposeUtils.removeValue(resultId, this.indexedResultSender.results)
    }
}
