/*
 * Loads feedback topics and sends feedback through the chat client's network client, both as
 * authenticated requests. Each raw response becomes a Result through ResultMapper.toFlow, which is
 * given a mapping for the success body.
 */
package app.shared.feedback.data.repository

import api.ApiEndpoints
import api.dto.MessageApiResponse
import app.chat.ChatHistoryClient
import app.feedback2.FeedbackRepository
import app.mapper2.ResultMapper
import app.mapper2.toFlow
import app.shared.feedback.data.mapper.FeedbackTopicMapper
import data.flow.Result
import feedback.FeedbackTopicApiDto
import model.FeedbackRequest
import model.FeedbackTopic
import network.api.NetworkRequest2
import network.api.execute

class FeedbackRepoImpl(
    private val feedbackTopicMapper: FeedbackTopicMapper,
    private val api: ChatHistoryClient,
    private val ktorResponseMapper: ResultMapper,
) : FeedbackRepository {
    override suspend fun loadTopics(): Result<List<FeedbackTopic>> {
        val response = api.networkClient.execute<List<FeedbackTopicApiDto>>(
            NetworkRequest2(url = "feedback/topics", httpMethod = ApiEndpoints.GET, auth = true)
        )
        // Only a successful body is mapped, each topic DTO turning into a domain topic.
        return ktorResponseMapper.toFlow(response) { it.map(feedbackTopicMapper::toDomain) }
    }

    /**
     * The request is converted with FeedbackTopicMapper before being posted as the body.
     */
    override suspend fun sendFeedback(request: FeedbackRequest): Result<String> {
        val response = api.networkClient.execute<MessageApiResponse>(
            NetworkRequest2(url = "feedback", httpMethod = ApiEndpoints.POST, auth = true, body = feedbackTopicMapper.toApi(request))
        )
        // On success the server's message text becomes the Result value.
        return ktorResponseMapper.toFlow(response) { it.message }
    }
}
