/*
 * Restarts the story content animation whenever the collected flow emits a non-null Boolean,
 * keeping one animation job at a time through the shared job reference.
 */
package ru.telvotia.esys.android.home.story.content

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class NullableEffectCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val delegate: StoryContentDelegate
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Cancels the running animation first, so a null emission stops it without starting
        // another.
        job.element.cancel()
        value?.let {
            job.element = scope.launch {
                delegate.animateStoryContent(value as Boolean)
            }
        }
    }
}
