/*
 * Forwards each emitted story index to the delegate in a new coroutine, cancelling the job from
 * the previous emission so only the latest index change keeps running.
 */
package ru.telvotia.esys.android.home.story.content

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class ObservedEffectCollector<T>(
    private val job: Ref.ObjectRef<Job>,
    private val scope: CoroutineScope,
    private val delegate: StoryContentDelegate
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The shared reference must already hold a job before the first emission.
        job.element.cancel()
        job.element = scope.launch {
            delegate.onCurrentStoryIndexChange(value as Int)
        }
    }
}
