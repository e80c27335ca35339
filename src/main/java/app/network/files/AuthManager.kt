/*
 * Holds the session's stores and auth state. logout clears the cache, the token storage and every
 * object in authRealm, runs logoutHandlers in insertion order, and only then sets authState to
 * NOT_AUTH.
 */
package app.network.files

import io.realm.kotlin.Realm as NetworkClient
import ru.telvotia.esys.android.BuildConfig
import data.flow.SharedFlowWrapper
import app.model.AuthState
import storage.SecurityStorage as TokenStorage
import storage.SessionStore
import storage.TemporalStorage as CacheStore
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class AuthManager(
    val prefs: SessionStore,
    @JvmField val tokenStorage: TokenStorage,
    val cache: CacheStore,
    val authRealm: NetworkClient
) {
    @Volatile
    var debugMode: Boolean = BuildConfig.DEBUG

    val logoutHandlers = ArrayList<suspend () -> Unit>()
    /**
     * Replay of 10 with DROP_OLDEST means emit never suspends: an eleventh code evicts the oldest,
     * and a new collector receives up to the last ten.
     */
    val states: SharedFlowWrapper =
        SharedFlowWrapper(MutableSharedFlow<String>(10, 0, BufferOverflow.DROP_OLDEST))

    val authState = MutableStateFlow(
        if (tokenStorage.checkPinCodeExist()) AuthState.NOT_AUTH_WITH_PIN
        else {
            AuthState.NOT_AUTH
        }
    )
    suspend fun logout() {
        cache.clearAll()
        tokenStorage.clearAll()
        authRealm.write {
            deleteAll()
        }
        // A handler that throws stops the remaining handlers and leaves authState unchanged.
        logoutHandlers.forEach { it() }
        authState.value = AuthState.NOT_AUTH
    }

}
