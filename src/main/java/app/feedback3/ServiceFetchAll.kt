/*
 * Loads all feedback topics from the holder's feedback repository on invoke.
 */
package app.feedback3

class ServiceFetchAll(private val repository: FeedbackRepoHolder) {
    suspend operator fun invoke() = repository.feedbackRepo.loadTopics()
}
