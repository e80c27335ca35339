package app.profile

import app.chat.ChatHistoryClient
import app.logging.ErrorReporter
import app.mapper2.ResultMapper
import app.mapping.phone.PhoneNumberMapper
import api.ApiEndpoints as RequestType
import app.mapper2.toFlow
import network.api.uploadFile
import profile.repo.UserProfileRepo as ProfileDataSource
import profile.model.PassportUnknown
import data.flow.Failure
import data.flow.Success
import app.network.files.AuthManager
import app.profile.dto.EmailCodeResponse
import app.profile.dto.UserProfileApiDto
import app.resource.ResourceProvider
import app.scope.CompositeScope
import app.storage.StorageKeys
import chatdb.ChatMessageQueries
import data.flow.Result
import kotlin.Any as i_2
import network.api.NetworkRequest2
import profile.model.AddEmailRequest
import profile.model.AddPhoneNumberRequest
import profile.model.ChangeEmailRequest
import profile.model.ConfirmAddEmailRequest
import profile.model.Email
import profile.model.EmailChangeResponse
import profile.model.Passport
import profile.model.PassportForeign
import profile.model.PassportJuridical
import profile.model.PassportPerson
import profile.model.PassportType
import profile.model.SetPhoneNumberAsMainRequest
import profile.model.UpdatePhoneNumberRequest
import profile.model.UserProfile
import ru.telvotia.esys.shared.userProfile.db.dto.ContactDbDto
import ru.telvotia.esys.shared.userProfile.db.dto.UserProfileDbDto

/**
 * Implements ProfileDataSource. profileMapper is used both for API-to-domain conversion and,
 * through contactMapper, for turning cached contact rows into phone models.
 */
class ProfileRepository(
    private val api: ChatHistoryClient,
    val database: ChatMessageQueries,
    private val analytics: ErrorReporter,
    private val credentialProvider: AuthManager,
    private val resources: ResourceProvider,
    private val ktorResponseMapper: ResultMapper,
    val profileMapper: CompositeScope,
    private val phoneRequestMapper: mapper.ContactMapper,
    private val addPhoneMapper: mapper.ContactMapper,
    private val mainPhoneMapper: mapper.ContactMapper,
    private val emailChangeHints: i_2,
    private val avatarHints: i_2,
    private val profileHints: i_2,
    private val emailHints: i_2,
) : ProfileDataSource {

    override suspend fun loadProfile(): Result<UserProfile> {
        val response =
            api.networkClient.performRequest<UserProfileApiDto>(
                NetworkRequest2(
                    type = RequestType.GET,
                    isAuthorized = true,
                    urlString = "profile",
                ),
            )

        // The lambda parameter of also shadows the outer response, so inside the block response is
        // the mapped Result, not the raw network response.
        return ktorResponseMapper.toFlow(response) {
            profileMapper.toDomain(it)
        }.also { response ->
            if (response is Success) {
                val profile = (response.data as UserProfile)
                // Reject the profile when its id fails the stored user id check
                if (!StorageKeys.userIdKey.checkUserId(credentialProvider.tokenStorage, profile.id)) {
                    // also is inline, so this return exits loadProfile itself and discards the
                    // successful Result. The Failure carries the text from resources.getString(8)
                    // and a null second argument.
                    return Failure(resources.getString(8), null)
                } else {
                    // Runs only after the id check passes. A null name is reported as an empty
                    // string, and userId is sent as its string form under the "user_id" key.
                    analytics.setLoggingUserData(
                        profile.id,
                        profile.name.orEmpty(),
                        mapOf("user_id" to profile.userId.toString()),
                    )
                }
            }
        }
    }

    /**
     * "TRUEPREDICATE" matches every stored UserProfileDbDto and no sort is applied, so the first
     * record in result order is used. An empty store yields null instead of an exception.
     */
    override fun readCachedProfile(): UserProfile? =
        database.realm
            .query(UserProfileDbDto::class, "TRUEPREDICATE")
            .find()
            .firstOrNull()
            ?.let { profile ->
                UserProfile(
                    profile.id,
                    profile.userId,
                    profile.createDate,
                    profile.isJuridical,
                    profile.name,
                        profile.passport?.let { passport ->
                            when (PassportType.valueOf(passport.type)) {
                                PassportType.PERSON -> {
                                    // When the type is PERSON, the nested person record must be
                                    // present; if it is null, !! throws NullPointerException and
                                    // the whole read fails.
                                    passport.person!!.run {
                                        PassportPerson(
                                            id, userId, series, number, departmentCode,
                                            department, issuanceDate, text,
                                        )
                                    }
                                }

                                PassportType.JURIDICAL -> {
                                    // Only the text field of the juridical record is kept, and the
                                    // record must be non-null for a JURIDICAL type.
                                    passport.juridical!!.run {
                                        PassportJuridical(
                                            text,
                                        )
                                    }
                                }

                                PassportType.FOREIGN -> {
                                    // As with juridical passports, only text is carried over, and
                                    // a missing foreign record throws.
                                    passport.foreign!!.run {
                                        PassportForeign(
                                            text,
                                        )
                                    }
                                }

                                else -> {
                                    // Keeps the raw type string so a constant without its own
                                    // branch still produces a passport value instead of null.
                                    PassportUnknown(passport.type)
                                }
                            }
                        },
                    profile.birthday,
                        profile.contacts.map {
                            // Each stored contact goes through the same ContactMapper as
                            // mainPhone, so the list entries and the main phone are built the same
                            // way.
                            it.phoneNumberMapper()
                        },
                        profile.emails.map {
                            // Builds an Email from the four stored fields by position, so the
                            // order must match the Email constructor.
                            Email(
                                it.id,
                                it.userId,
                                it.email,
                                it.forMailing,
                            )
                        },
                    profile.mainPhone?.phoneNumberMapper(),
                    profile.avatar,
                )
            }

    /**
     * Delegates to profileMapper.contactMapper, whose getter casts isolation. If isolation is not
     * a ContactMapper, every call throws ClassCastException.
     */
    private fun ContactDbDto.phoneNumberMapper() = profileMapper.contactMapper.toModel(this)

    /**
     * Posts an AddEmailRequest, without a code, to request_email_code and returns only the
     * server's message and isSuccess flag.
     */
    override suspend fun requestEmailCode(info: AddEmailRequest): Result<EmailChangeResponse> {
        val response =
            api.networkClient.performRequest<EmailCodeResponse>(
                NetworkRequest2(
                    type = RequestType.POST,
                    isAuthorized = true,
                    urlString = "profile/request_email_code",
                    content = info.toApiModel(),
                ),
            )

        return ktorResponseMapper.toFlow(response) {
            EmailChangeResponse(it.message, it.isSuccess)
        }
    }

    /**
     * Uses the same endpoint as requestEmailCode, but the body comes from a ChangeEmailRequest and
     * carries emailId alongside the address, still without the code.
     */
    override suspend fun requestEmailCodeV2(info: ChangeEmailRequest): Result<EmailChangeResponse> {
        val response =
            api.networkClient.performRequest<EmailCodeResponse>(
                NetworkRequest2(
                    type = RequestType.POST,
                    isAuthorized = true,
                    urlString = "profile/request_email_code",
                    content = info.toApiModelWithoutCode(),
                ),
            )

        return ktorResponseMapper.toFlow(response) {
            EmailChangeResponse(it.message, it.isSuccess)
        }
    }

    /**
     * PUT with the phone number and its code. The response is a full profile DTO, mapped without
     * the id check loadProfile performs.
     */
    override suspend fun addPhone(info: AddPhoneNumberRequest): Result<UserProfile> {
        val response =
            api.networkClient.performRequest<UserProfileApiDto>(
                NetworkRequest2(
                    type = RequestType.PUT,
                    isAuthorized = true,
                    urlString = "profile/add_phone",
                    content = info.toApiModel(),
                ),
            )

        return ktorResponseMapper.toFlow(response) {
            profileMapper.toDomain(it)
        }
    }

    /**
     * Confirms a new email by sending it with its code via PUT and returns the updated profile.
     */
    override suspend fun addEmail(info: ConfirmAddEmailRequest): Result<UserProfile> {
        val response =
            api.networkClient.performRequest<UserProfileApiDto>(
                NetworkRequest2(
                    type = RequestType.PUT,
                    isAuthorized = true,
                    urlString = "profile/add_email",
                    content = info.toApiModel(),
                ),
            )

        return ktorResponseMapper.toFlow(response) {
            profileMapper.toDomain(it)
        }
    }

    /**
     * PATCH identifies the phone by contactId and sends the new number with its code.
     */
    override suspend fun updatePhone(info: UpdatePhoneNumberRequest): Result<UserProfile> {
        val response =
            api.networkClient.performRequest<UserProfileApiDto>(
                NetworkRequest2(
                    type = RequestType.PATCH,
                    isAuthorized = true,
                    urlString = "profile/update_phone",
                    content = info.toApiModel(),
                ),
            )

        return ktorResponseMapper.toFlow(response) {
            profileMapper.toDomain(it)
        }
    }

    /**
     * PATCH with emailId, code, new address and mailing flag; the full ChangeEmailApiRequest is
     * used here, not the code-less variant.
     */
    override suspend fun changeEmail(info: ChangeEmailRequest): Result<UserProfile> {
        val response =
            api.networkClient.performRequest<UserProfileApiDto>(
                NetworkRequest2(
                    type = RequestType.PATCH,
                    isAuthorized = true,
                    urlString = "profile/change_email",
                    content = info.toApiModel(),
                ),
            )

        return ktorResponseMapper.toFlow(response) {
            profileMapper.toDomain(it)
        }
    }

    /**
     * DELETE with no body; the server replies with the updated profile.
     */
    override suspend fun deleteAvatar(): Result<UserProfile> {
        val response =
            api.networkClient.performRequest<UserProfileApiDto>(
                NetworkRequest2(
                    type = RequestType.DELETE,
                    isAuthorized = true,
                    urlString = "profile/delete_avatar",
                ),
            )

        return ktorResponseMapper.toFlow(response) {
            profileMapper.toDomain(it)
        }
    }

    /**
     * Sends the bytes as a multipart field named "files", always labelled avatar.png with type
     * image/png, whatever the bytes hold. Unlike the other calls, the path here starts with "v1/".
     */
    override suspend fun uploadAvatar(file: ByteArray): Result<UserProfile> {
        val response =
            api.networkClient.uploadFile<UserProfileApiDto>(
                uri = "v1/profile/upload_avatar",
                fileParamName = "files",
                file = file,
                fileName = "avatar.png",
                fileType = "image/png",
            )

        return ktorResponseMapper.toFlow(response) {
            profileMapper.toDomain(it)
        }
    }

    /**
     * The number goes through PhoneNumberMapper.toDto before it is sent with the code.
     */
    override suspend fun setMainPhone(info: SetPhoneNumberAsMainRequest): Result<UserProfile> {
        val response =
            api.networkClient.performRequest<UserProfileApiDto>(
                NetworkRequest2(
                    type = RequestType.PATCH,
                    isAuthorized = true,
                    urlString = "profile/set_main_phone",
                    content = info.toApiModel(),
                ),
            )

        return ktorResponseMapper.toFlow(response) {
            profileMapper.toDomain(it)
        }
    }

    /**
     * DELETE with a JSON-style body map whose only key is "email_id".
     */
    override suspend fun deleteEmail(idEmail: Long): Result<UserProfile> {
        val response =
            api.networkClient.performRequest<UserProfileApiDto>(
                NetworkRequest2(
                    type = RequestType.DELETE,
                    isAuthorized = true,
                    urlString = "profile/delete_email",
                    content = mapOf("email_id" to idEmail),
                ),
            )

        return ktorResponseMapper.toFlow(response) {
            profileMapper.toDomain(it)
        }
    }

    private fun AddEmailRequest.toApiModel(): app.profile.dto.AddEmailApiRequest =
        app.profile.dto.AddEmailApiRequest(
            this.email,
            this.forMailing,
        )

    /**
     * Leaves out the code, so the code-request step can be called before the user has one.
     */
    private fun ChangeEmailRequest.toApiModelWithoutCode(): app.profile.dto.ChangeEmailApiRequestWithoutCode =
        app.profile.dto.ChangeEmailApiRequestWithoutCode(
            this.emailId,
            this.email,
            this.forMailing,
        )

    /**
     * PhoneNumberMapper.toDto converts the domain phone number into the wire format shared by the
     * other phone requests.
     */
    private fun AddPhoneNumberRequest.toApiModel(): app.profile.dto.AddPhoneNumberApiRequest =
        app.profile.dto.AddPhoneNumberApiRequest(
            PhoneNumberMapper.toDto(this.phoneNumber),
            this.code,
        )

    private fun ConfirmAddEmailRequest.toApiModel(): app.profile.dto.ConfirmAddEmailApiRequest =
        app.profile.dto.ConfirmAddEmailApiRequest(
            this.email,
            this.forMailing,
            this.code,
        )

    private fun UpdatePhoneNumberRequest.toApiModel(): app.profile.dto.UpdatePhoneNumberApiRequest =
        app.profile.dto.UpdatePhoneNumberApiRequest(
            this.contactId,
            PhoneNumberMapper.toDto(this.phoneNumber),
            this.code,
        )

    /**
     * Arguments are positional, and code comes second here, unlike
     * ChangeEmailApiRequestWithoutCode; reordering them would silently swap fields of the same
     * type.
     */
    private fun ChangeEmailRequest.toApiModel(): app.profile.dto.ChangeEmailApiRequest =
        app.profile.dto.ChangeEmailApiRequest(
            this.emailId,
            this.code,
            this.email,
            this.forMailing,
        )

    private fun SetPhoneNumberAsMainRequest.toApiModel(): app.profile.dto.SetPhoneNumberAsMainApiRequest =
        app.profile.dto.SetPhoneNumberAsMainApiRequest(
            PhoneNumberMapper.toDto(this.phoneNumber),
            this.code,
        )
}

/**
 * Delegates to mapUserProfile on the scope, so every API profile response is mapped the same way.
 */
private fun CompositeScope.toDomain(dto: UserProfileApiDto): UserProfile = mapUserProfile(dto)

/**
 * An unchecked cast of isolation, evaluated on each access.
 */
internal val CompositeScope.contactMapper get() = isolation as mapper.ContactMapper
