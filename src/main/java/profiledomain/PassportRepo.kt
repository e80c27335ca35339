package profiledomain

import app.passport.dto.PassportPersonUpdateApiRequest
import data.flow.Result

/** Changes the passport of a person (implemented by profiledata.ProfileChatRepository). */
interface PassportRepo {
    suspend fun updatePassportPerson(request: PassportPersonUpdateApiRequest): Result<Unit>
}
