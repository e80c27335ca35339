/*
 * Passes the token to the owner's repository fetch call and returns its result.
 */
package app.auth2

import data.flow.Result

class FetchPushTokenAction(private val owner: AccessTokenRefresher, private val token: String) {
    suspend operator fun invoke(): Result<*> {
        return owner.authRepository.fetch(token)
    }
}
