/*
 * Keeps the push token stored in preferences current and registers the device when a new token
 * replaces a stored one.
 */
package app.auth2

import auth.DeviceInfo
import data.flow.Failure
import data.flow.Result
import data.flow.Success
import serializers.AppComponent
import kotlin.Unit

class SavePushTokenAction(private val owner: PushTokenSender, private val token: String) {
    suspend operator fun invoke(): Result<*> {
        // An empty stored value becomes null, so a first token is only saved and no registration
        // is made.
        val previous = AppComponent.prefsStorage.get("key_push_token", "").ifEmpty { null }
        val current = token

        // A changed non-empty token is saved and registered under the previous one.
        if (previous != null && previous != current && current.isNotEmpty()) {
            AppComponent.prefsStorage.set("key_push_token", current)
            return owner.pushTokenRepository.registerDevice(previous, DeviceInfo(current))
        }

        // Reached when no token is stored, when the token is unchanged, or when it is empty; an
        // empty token is reported and nothing is stored.
        if (current.isEmpty()) {
            owner.pushTokenDataSource.captureMessage("[KMM] SaveOrUpdatePushTokenUseCase -> Push token is empty.")
            return Failure<Unit>("Пуш токен не указан.")
        }

        AppComponent.prefsStorage.set("key_push_token", current)
        return Success(Unit)
    }
}
