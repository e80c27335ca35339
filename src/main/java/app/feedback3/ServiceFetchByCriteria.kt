/*
 * Sends the stored criteria through the holder's feedback repository on invoke and returns its
 * result.
 */
package app.feedback3

import model.FeedbackRequest as FeedbackCriteria

class ServiceFetchByCriteria(private val repository: FeedbackRepoHolder, private val criteria: FeedbackCriteria) {
    suspend operator fun invoke() = repository.feedbackRepo.sendFeedback(criteria)
}
