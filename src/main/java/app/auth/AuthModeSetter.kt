/*
 * Emits AUTH into the repository credential provider's shared auth state.
 */
package app.auth

import app.model.AuthState

class AuthModeSetter(
  private val repository: AuthRepositoryImpl,
) {
  suspend fun setAuthMode() = with(repository) {
    credentialProvider.authState.emit(AuthState.AUTH)
  }
}
