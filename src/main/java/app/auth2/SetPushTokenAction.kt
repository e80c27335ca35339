/*
 * Deauthorizes the device for the given key through the owner's push token repository.
 */
package app.auth2

import data.flow.Result

class SetPushTokenAction(private val owner: PushTokenUseCase, private val key: String) {
    suspend operator fun invoke(): Result<*> {
        return owner.pushTokenRepository.deauthorizeDevice(key)
    }
}
