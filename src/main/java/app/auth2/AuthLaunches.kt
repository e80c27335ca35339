@file:JvmName("AuthLaunches")

package app.auth2

import app.auth.AuthModeSetter
import app.auth.AuthRepositoryImpl
import app.auth.DelayedSessionRefresher
import kotlinx.coroutines.CoroutineScope

// The jobs that LogoutUseCase and SessionClearUseCase launch, as blocks their Java can pass on.

fun authModeJob(repository: AuthRepositoryImpl): suspend CoroutineScope.() -> Unit =
    { AuthModeSetter(repository).setAuthMode() }

fun sessionRefreshJob(repository: AuthRepositoryImpl): suspend CoroutineScope.() -> Unit =
    { DelayedSessionRefresher(this, repository).refreshDelayed() }
