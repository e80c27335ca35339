/*
 * Fetches the stories list and marks a story viewed through authenticated GET and POST requests on
 * the ChatHistoryClient's network client. Each response goes through ResultMapper.toFlow, with
 * MultiTypeHolder.toStory turning every returned item into a Story.
 */
package storydata

import api.ApiEndpoints
import app.chat.ChatHistoryClient
import app.holder2.MultiTypeHolder
import app.mapper2.ResultMapper
import app.mapper2.toFlow
import app.story.Story
import data.flow.Result
import network.api.NetworkRequest2
import network.api.execute
import story.dto.StoryApiDto

/** The home screen's stories, and marking one as viewed (the answer is the story as it now stands). */
class StoriesRepository(
    private val api: ChatHistoryClient,
    private val ktorResponseMapper: ResultMapper,
    private val storyMapper: MultiTypeHolder,
) {
    suspend fun loadStories(): Result<List<Story>> {
        val response = api.networkClient.execute<List<StoryApiDto>>(
            NetworkRequest2(url = "stories", httpMethod = ApiEndpoints.GET, auth = true)
        )
        return ktorResponseMapper.toFlow(response) { it.map(storyMapper::toStory) }
    }

    /**
     * The id goes straight into the path, so story 42 is posted to stories/42/view; the request
     * carries no body.
     */
    suspend fun viewStory(storyId: Long): Result<Story> {
        val response = api.networkClient.execute<StoryApiDto>(
            NetworkRequest2(url = "stories/$storyId/view", httpMethod = ApiEndpoints.POST, auth = true)
        )
        return ktorResponseMapper.toFlow(response) { storyMapper.toStory(it) }
    }
}
