/*
 * Lazily builds and caches the feedback topic mapper, repository and two use cases, each at most
 * once, even when first reached from several threads at the same time. Each lazy block that calls
 * ComponentFactory casts the result, so a mismatched type fails with ClassCastException on first
 * access.
 */
package app.di

import app.shared.feedback.data.mapper.FeedbackTopicMapper
import app.shared.feedback.data.repository.FeedbackRepoImpl
import app.shared.feedback.domain.useCase.GetTopicsUseCase
import app.shared.feedback.domain.useCase.SendFeedbackUseCase
import app.feedback3.FeedbackRepoHolder
import app.feedback3.FeedbackRepoWrapper
import kotlin.LazyThreadSafetyMode

object FeedbackDelegates
{
    val feedbackTopicMapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FeedbackTopicMapper()
    }

    val feedbackRepo by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        // The cast is checked only at first access; if it throws, the lazy value stays unset and
        // the next access runs the block again.
        ComponentFactory(1)() as FeedbackRepoImpl
    }

    val getTopicsUseCase by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        GetTopicsUseCase(
            ComponentFactory(2)() as FeedbackRepoHolder
        )
    }

    val sendFeedbackUseCase by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        SendFeedbackUseCase(
            ComponentFactory(3)() as FeedbackRepoWrapper
        )
    }
}
