package app.auth

import app.network.files.AuthManager
import storage.SecurityStorage

/**
 * The PIN code repository: the secure storage that keeps and checks the PIN, and the auth manager
 * whose token storage takes the tokens saved with it.
 */
class ReportStorage(
    @JvmField val pinCodeApi: SecurityStorage,
    @JvmField val authManager: AuthManager,
)
