/*
 * Contract for reading and changing the signed-in user's profile; each call answers with a
 * data.flow.Result. Calls that change the profile answer with the updated UserProfile, which the
 * profile use cases write into the observed profile on success. The two email-code requests answer
 * with an EmailChangeResponse instead.
 */
package profile.repo

import data.flow.Result
import profile.model.AddEmailRequest
import profile.model.AddPhoneNumberRequest
import profile.model.ChangeEmailRequest
import profile.model.ConfirmAddEmailRequest
import profile.model.EmailChangeResponse
import profile.model.SetPhoneNumberAsMainRequest
import profile.model.UpdatePhoneNumberRequest
import profile.model.UserProfile

/** The signed-in user's profile (implemented by app.profile.ProfileRepository). */
interface UserProfileRepo {
    suspend fun loadProfile(): Result<UserProfile>

    /** The profile stored on the device, or null. */
    fun readCachedProfile(): UserProfile?

    suspend fun requestEmailCode(info: AddEmailRequest): Result<EmailChangeResponse>

    /**
     * The code request of the change-email flow, used by RequestChangeEmailUseCase;
     * requestEmailCode serves AddEmailUseCase instead.
     */
    suspend fun requestEmailCodeV2(info: ChangeEmailRequest): Result<EmailChangeResponse>

    suspend fun addPhone(info: AddPhoneNumberRequest): Result<UserProfile>

    suspend fun addEmail(info: ConfirmAddEmailRequest): Result<UserProfile>

    suspend fun updatePhone(info: UpdatePhoneNumberRequest): Result<UserProfile>

    suspend fun changeEmail(info: ChangeEmailRequest): Result<UserProfile>

    suspend fun deleteAvatar(): Result<UserProfile>

    suspend fun uploadAvatar(file: ByteArray): Result<UserProfile>

    suspend fun setMainPhone(info: SetPhoneNumberAsMainRequest): Result<UserProfile>

    suspend fun deleteEmail(idEmail: Long): Result<UserProfile>
}
