/*
 * Registers and deauthorizes a device for push delivery through the chat client, and turns each
 * call's outcome into a data.flow Result. Both methods follow the same path: call the client, then
 * inside a try map a SuccessResult to Success(Unit) and an ErrorResult to a Failure with each
 * error passed through the error mapper. Any throwable raised during that mapping is reported
 * through the mapper's exception reporter and replaced by a Failure built from a string resource.
 */
package app.auth

import app.chat.ChatHistoryClient
import app.network.files.AuthManager
import mapping.PushTokenDataMapper
import auth.DeviceInfo
import network.api.ErrorResult
import network.api.SuccessResult
import authdomain.PushTokenRepository as DeviceTokenService
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import ru.telvotia.esys.shared.core.data.map.KtorResponseMapper
import storage.SessionStore
import app.mapper2.ResultMapper

internal class PushTokenRepository(
    private val api: ChatHistoryClient,
    credentialProvider: AuthManager,
    private val sessionStore: SessionStore,
    private val ktorResponseMapper: ResultMapper,
    private val pushTokenDataMapper: PushTokenDataMapper,
) : DeviceTokenService {

    override suspend fun registerDevice(
        deviceId: String,
        deviceInfo: DeviceInfo,
    ): Result<Unit> {
        // The client call sits outside the try, so an exception it throws reaches the caller
        // instead of becoming a Failure.
        val response = api
            .registerDevice(deviceId, pushTokenDataMapper.map(deviceInfo))
        return try {
            // Each error DTO is mapped separately, so an empty error list gives a Failure holding
            // no errors.
            when (response) {
                is SuccessResult -> return Success(Unit)
                is ErrorResult -> return Failure(response.errors.map { ktorResponseMapper.errorDataMapper.mapDto(it) })
            }
        } catch (e: Throwable) {
            // A failure while mapping is reported and replaced by a generic error
            ktorResponseMapper.exceptionReporter.captureException(KtorResponseMapper.ResponseMapperException(e))
            e.printStackTrace()
            return Failure(ktorResponseMapper.stringProvider.getString(5))
        }
    }

    override suspend fun deauthorizeDevice(deviceId: String): Result<Unit> {
        // Follows the same flow as registerDevice, but sends only the device id.
        val response = api
            .deauthorizeDevice(deviceId)
        return try {
            when (response) {
                is SuccessResult -> return Success(Unit)
                is ErrorResult -> return Failure(response.errors.map { ktorResponseMapper.errorDataMapper.mapDto(it) })
            }
        } catch (e: Throwable) {
            // A failure while mapping is reported and replaced by a generic error
            ktorResponseMapper.exceptionReporter.captureException(KtorResponseMapper.ResponseMapperException(e))
            e.printStackTrace()
            return Failure(ktorResponseMapper.stringProvider.getString(5))
        }
    }
}
