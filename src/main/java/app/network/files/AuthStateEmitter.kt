/*
 * Emits its fixed code into the credentials' replayed states flow.
 */
package app.network.files

class AuthStateEmitter(val dataSource: RemoteDataSource, val code: String) {
    suspend operator fun invoke() {
        dataSource.credentials.states.sharedFlow.emit(code)
    }
}
