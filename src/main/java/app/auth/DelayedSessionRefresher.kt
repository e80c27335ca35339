package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

// Starts a token refresh in the scope, waits briefly, then hands over to the credential provider.
internal class DelayedSessionRefresher(
  private val scope: CoroutineScope,
  private val repository: AuthRepositoryImpl,
) {
  suspend fun refreshDelayed() = with(repository) {
    // Refresh runs detached, and logout follows after 200 ms whether or not refresh finished.
    scope.launch { api.refreshTokens() }
    delay(200.milliseconds)
    credentialProvider.logout()
  }
}
