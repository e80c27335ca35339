package app.di

import app.shared.feedback.data.mapper.FeedbackTopicMapper
import app.shared.feedback.data.repository.FeedbackRepoImpl
import app.shared.feedback.domain.useCase.GetTopicsUseCase
import app.shared.feedback.domain.useCase.SendFeedbackUseCase
import kotlin.LazyThreadSafetyMode

/**
 * Each object is built on first access. SYNCHRONIZED makes all threads get the same one.
 */
object FeedbackDelegates
{
    val feedbackTopicMapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FeedbackTopicMapper()
    }

    // Both use cases share this single repository instance.
    val feedbackRepo by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        FeedbackRepoImpl(
            feedbackTopicMapper
        )
    }

    val getTopicsUseCase by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        GetTopicsUseCase(
            feedbackRepo
        )
    }

    val sendFeedbackUseCase by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        SendFeedbackUseCase(
            feedbackRepo
        )
    }
}
