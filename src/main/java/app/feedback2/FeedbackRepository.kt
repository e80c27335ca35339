package app.feedback2

import data.flow.Result
import model.FeedbackRequest
import model.FeedbackTopic

/** Feedback to the developers (implemented by app.shared.feedback.data.repository.FeedbackRepoImpl). */
interface FeedbackRepository {
    suspend fun loadTopics(): Result<List<FeedbackTopic>>

    suspend fun sendFeedback(request: FeedbackRequest): Result<String>
}
