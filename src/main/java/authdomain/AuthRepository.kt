/*
 * Declares suspending backend calls that each wrap their outcome in a Result. The three login
 * calls yield an OauthAccessToken, and loginByPhone and loginAsGuest take the same request type.
 */
package authdomain

import auth.AuthByLoginRequest
import auth.AuthByPhoneRequest
import auth.DeleteProfileResponse
import auth.OauthAccessToken
import auth.SmsCodeRequest
import data.flow.Result

/**
 * Login, the SMS code, the debug tokens and profile deletion against the backend
 * (app.auth.AuthRepositoryImpl).
 */
interface AuthRepository {
    suspend fun loginWithPassword(entity: AuthByLoginRequest): Result<OauthAccessToken>

    suspend fun loginByPhone(entity: AuthByPhoneRequest): Result<OauthAccessToken>

    suspend fun loginAsGuest(entity: AuthByPhoneRequest): Result<OauthAccessToken>

    suspend fun debugGetTokens(tariffId: String): Result<Unit>

    suspend fun deleteProfile(): Result<DeleteProfileResponse>

    /**
     * The Result's type is unknown here, so callers must cast its value.
     */
    suspend fun fetch(url: String): Result<*>

    suspend fun sendPhoneCode(entity: SmsCodeRequest): Result<Unit>
}
