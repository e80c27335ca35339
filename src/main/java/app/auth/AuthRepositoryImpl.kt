/*
 * Implements the auth repository by sending requests through the API facade and turning replies
 * into Result values. Each request method builds a request with buildNetworkRequest (HTTP method,
 * optional version, auth flag, path, optional body), executes it, then branches on the reply. For
 * a SuccessResult, the data is mapped to a domain object and wrapped as a success. For an
 * ErrorResult, every error is mapped and wrapped in Failure. Anything thrown while mapping is
 * reported, printed and turned into a Failure built from a string-provider text, and
 * debugGetTokens also saves the received tokens into the credential provider's token storage.
 */
package app.auth

import app.auth.dto.AccessTokenSchemaApiDto
import app.auth.dto.DeleteProfileApiResponse
import app.auth.dto.PhoneNumberApiRequest
import app.mapper2.ResultMapper as ResponseMapper
import app.network.files.AuthManager as CredentialProvider
import app.network.files.RemoteDataSource as ApiFacade
import app.storage.StorageKeys
import auth.AuthByLoginRequest as LoginEntity
import auth.AuthByPhoneRequest as PhoneLoginEntity
import auth.DeleteProfileResponse as DeletedProfile
import auth.OauthAccessToken as AccessTokensEntity
import auth.SmsCodeRequest as PhoneCodeEntity
import authdomain.AuthRepository
import data.flow.Failure
import io.ktor.http.HttpMethod
import phonenumber.dto.PhoneNumberApiDto
import network.api.ErrorResult
import network.api.SuccessResult
import data.flow.Result
import ru.telvotia.esys.shared.core.data.map.KtorResponseMapper.ResponseMapperException
import api.dto.MessageApiResponse

/**
 * The constructor properties are public vals because AuthModeSetter and SessionRefresher reach api
 * and credentialProvider through this instance.
 */
class AuthRepositoryImpl(
    val api: ApiFacade,
    val ktorResponseMapper: ResponseMapper,
    val tokenMapper: TokenMapper,
    val entityMapper: AuthEntityMapper,
    val requestMapper: AuthRequestMapper,
    val credentialProvider: CredentialProvider,
    val profileMapper: ProfileMapper,
) : AuthRepository {

    override suspend fun loginWithPassword(entity: LoginEntity): Result<AccessTokensEntity> {
        val response = api.execute<AccessTokenSchemaApiDto>(
            request = buildNetworkRequest {
                method(HttpMethod.Post)
                version(1)
                // Password login sends auth(true), while the phone and guest logins send
                // auth(false).
                auth(true)
                url("auth/by_login")
                body { with(entityMapper) { entity.mapToData() } }
            }
        )
        // The try covers only the mapping of the reply, so anything thrown by api.execute above is
        // not caught here and reaches the caller.
        return try {
            when (response) {
                is SuccessResult -> response.data.let {
                    // Tokens are only converted and returned; unlike debugGetTokens, nothing is
                    // written to storage here.
                    it.mapToDomain(tokenMapper).asSuccessResult
                }

                is ErrorResult -> response.errors
                    .map { it.mapToDomain() }
                    .let { Failure(it) }
            }
        } catch (e: Throwable) {
            // The throwable is wrapped in ResponseMapperException before reporting, so reports
            // from every method here share one exception type.
            ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(e))
            e.printStackTrace()
            // The Failure carries a fixed provider string rather than the exception message, so
            // callers get the same text for every mapping crash in this class.
            ktorResponseMapper.stringProvider
                .getString(5).let { Failure(it) }
        }
    }

    /**
     * Uses the same flow as loginWithPassword, but the body comes from requestMapper instead of
     * entityMapper.
     */
    override suspend fun loginByPhone(
        entity: PhoneLoginEntity,
    ): Result<AccessTokensEntity> {
        val response = api.execute<AccessTokenSchemaApiDto>(
            request = buildNetworkRequest {
                method(HttpMethod.Post)
                version(1)
                auth(false)
                url("auth/by_phone")
                body { with(requestMapper) { entity.mapToData() } }
            }
        )
        return try {
            when (response) {
                is SuccessResult -> response.data.let {
                    it.mapToDomain(tokenMapper).asSuccessResult
                }

                is ErrorResult -> response.errors
                    .map { it.mapToDomain() }
                    .let { Failure(it) }
            }
        } catch (e: Throwable) {
            ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(e))
            e.printStackTrace()
            ktorResponseMapper.stringProvider
                .getString(5).let { Failure(it) }
        }
    }

    /**
     * Takes the same entity type and body mapping as loginByPhone and differs only in the
     * auth/guest path.
     */
    override suspend fun loginAsGuest(
		entity: PhoneLoginEntity,
	): Result<AccessTokensEntity> {
        val response = api.execute<AccessTokenSchemaApiDto>(
            request = buildNetworkRequest {
                method(HttpMethod.Post)
                version(1)
                auth(false)
                url("auth/guest")
                body { with(requestMapper) { entity.mapToData() } }
            }
        )
        return try {
            when (response) {
                is SuccessResult -> response.data.let {
                    it.mapToDomain(tokenMapper).asSuccessResult
                }


                is ErrorResult -> response.errors
                    .map { it.mapToDomain() }
                    .let { Failure(it) }
            }
        } catch (e: Throwable) {
            ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(e))
            e.printStackTrace()
            ktorResponseMapper.stringProvider
                .getString(5).let { Failure(it) }
        }
    }

    /**
     * Sends a GET with no version call and no body, with tariffId placed directly in the path; it
     * returns no tokens and only stores them.
     */
    override suspend fun debugGetTokens(
        tariffId: String
    ): Result<Unit> {
        val response = api.execute<AccessTokenSchemaApiDto>(
            request = buildNetworkRequest {
                method(HttpMethod.Get)
                auth(true)
                url("auth_debug/get_tokens/${tariffId}")
            }
        )
        return try {
            when (response) {
                is SuccessResult -> response.data.let { dto ->
                    dto.mapToDomain(tokenMapper).let {
                        // run makes tokenStorage the receiver, and it is passed as this to each
                        // key's write.
                        credentialProvider.tokenStorage.run {
                            // The access token is written before the refresh token, so if the
                            // second write throws, storage keeps the new access token while the
                            // catch returns a Failure.
                            StorageKeys.accessTokenKey.write(this, it.accessToken)
                            StorageKeys.refreshTokenKey.write(this, it.refreshToken)
                        }
                        Unit.asSuccessResult
                    }
                }

                is ErrorResult -> response.errors
                    .map { it.mapToDomain() }
                    .let { Failure(it) }
            }
        } catch (e: Throwable) {
            ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(e))
            e.printStackTrace()
            ktorResponseMapper.stringProvider
                .getString(5).let { Failure(it) }
        }
    }

    /**
     * Sends a DELETE without a version call or body; the profile to delete is chosen by the server
     * from the authenticated request.
     */
    override suspend fun deleteProfile(): Result<DeletedProfile> {
        val response = api.execute<DeleteProfileApiResponse>(
            request = buildNetworkRequest {
                method(HttpMethod.Delete)
                auth(true)
                url("profile/delete_profile")
            }
        )
        return try {
            // The DTO is copied field by field into DeletedProfile here instead of going through
            // profileMapper.
            when (response) {
                is SuccessResult -> response.data.let { source ->
                    DeletedProfile(
                        source.id,
                        source.userId,
                        source.createdAt
                    ).asSuccessResult
                }

                is ErrorResult -> response.errors
                    .map { it.mapToDomain() }
                    .let { Failure(it) }
            }
        } catch (e: Throwable) {
            ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(e))
            e.printStackTrace()
            ktorResponseMapper.stringProvider
                .getString(5).let { Failure(it) }
        }
    }

    /**
     * Bypasses buildNetworkRequest and the try/catch, so whatever ktorResponseMapper.map returns
     * or throws for requestByName(url) passes straight to the caller.
     */
    override suspend fun fetch(url: String) =
        ktorResponseMapper.map(api.requestByName(url))

    override suspend fun sendPhoneCode(
        entity: PhoneCodeEntity
    ): Result<Unit> {
        val response = api.execute<MessageApiResponse>(
            request = buildNetworkRequest {
                method(HttpMethod.Delete)
                version(1)
                auth(false)
                url("phone_verification/send_code")
                body {
                    entity.run {
                        // The request body is built inline: the phone extension's startNumber and
                        // the raw phoneNumber are wrapped into PhoneNumberApiDto.
                        PhoneNumberApiRequest(
                            PhoneNumberApiDto(phoneNumberExtension.data.startNumber, phoneNumber)
                        )
                    }
                }
            }
        )
        return try {
            // The MessageApiResponse content is ignored, so a success only signals that the server
            // accepted the request.
            when (response) {
                is SuccessResult -> response.data.let { source ->
                    Unit.asSuccessResult
                }

                is ErrorResult -> response.errors
                    .map { it.mapToDomain() }
                    .let { Failure(it) }
            }
        } catch (e: Throwable) {
            ktorResponseMapper.exceptionReporter.captureException(ResponseMapperException(e))
            e.printStackTrace()
            ktorResponseMapper.stringProvider
                .getString(5).let { Failure(it) }
        }
    }
}
