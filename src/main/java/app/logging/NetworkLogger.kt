package app.logging

import app.network.files.RemoteDataSource
import io.ktor.client.plugins.logging.Logger

/**
 * The HTTP clients' log: each line goes to the error reporter as NETWORK data.
 */
class NetworkLogger(private val dataSource: RemoteDataSource) : Logger {
    override fun log(message: String) {
        dataSource.errorReporter.sendRemoteLogData(RemoteLogData.NETWORK, mapOf("message" to message))
    }
}
