package app.feedback3

import feedbackdata.FeedbackCriteria

/**
 * Each call sends the stored criteria through the feedback repository.
 */
class ServiceFetchByCriteria(private val repository: FeedbackSendHolder, private val criteria: FeedbackCriteria) {
    suspend operator fun invoke() = repository.feedbackRepo.sendFeedback(criteria)
}
