package app.shared.feedback.domain.useCase

import app.feedback3.FeedbackRepoHolder
import app.feedback3.FeedbackRepoWrapper
import data.flow.SafeFlow
import model.FeedbackRequest

// The feedback use cases over the holders ComponentFactory builds for FeedbackDelegates.

class GetTopicsUseCase(val holder: FeedbackRepoHolder) {
    operator fun invoke() = SafeFlow { holder.feedbackRepo.loadTopics() }
}

class SendFeedbackUseCase(val holder: FeedbackRepoWrapper) {
    operator fun invoke(request: FeedbackRequest) = SafeFlow { holder.feedbackRepo.sendFeedback(request) }
}
