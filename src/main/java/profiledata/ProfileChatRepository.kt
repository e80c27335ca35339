package profiledata

import api.ApiEndpoints
import app.chat.ChatHistoryClient
import app.mapper2.ResultMapper
import app.mapper2.toFlow
import app.passport.dto.PassportPersonUpdateApiRequest
import app.profile.dto.UserProfileApiDto
import data.flow.Result
import network.api.NetworkRequest2
import network.api.execute
import profiledomain.PassportRepo

/**
 * Sends a person's passport to `profile/update_passport`; the profile the server answers with is
 * read again by the profile screens. The error handlers and dispatcher the DI hands in are kept.
 */
class ProfileChatRepository(
    private val resultMapper: ResultMapper,
    private val api: ChatHistoryClient,
    val errorHandlers: Any?,
    val ioDispatcher: Any?,
) : PassportRepo {
    override suspend fun updatePassportPerson(request: PassportPersonUpdateApiRequest): Result<Unit> {
        val response = api.networkClient.execute<UserProfileApiDto>(
            NetworkRequest2(url = "profile/update_passport", httpMethod = ApiEndpoints.PATCH, auth = true, body = request)
        )
        return resultMapper.toFlow(response) { }
    }
}
