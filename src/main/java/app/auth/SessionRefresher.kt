/*
 * Refreshes tokens by delegating straight to the repository's API facade.
 */
package app.auth

class SessionRefresher(
  private val repository: AuthRepositoryImpl,
) {
  suspend fun refresh() = repository.api.refreshTokens()
}
