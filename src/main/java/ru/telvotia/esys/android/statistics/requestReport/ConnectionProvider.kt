/*
 * Reads the connection from Compose state on each call, so callers always see its latest value.
 */
package ru.telvotia.esys.android.statistics.requestReport

import androidx.compose.runtime.MutableState
import app.model.connection.Connection

internal class ConnectionProvider(
    private val connection: MutableState<Connection?>
) : () -> Connection? {
    override fun invoke(): Connection? = connection.value
}
