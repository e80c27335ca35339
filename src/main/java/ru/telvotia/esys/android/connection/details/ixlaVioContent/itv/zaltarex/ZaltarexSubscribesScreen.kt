package ru.telvotia.esys.android.connection.details.ixlaVioContent.itv.zaltarex

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

class ZaltarexSubscribesScreen(
    private val id: Int,
    private val connectionId: Long,
    private val serviceIds: List<Long>,
) : BaseScreen() {

    /**
     * Returns the id given by the caller.
     */
    override fun getId(): Int = id

    override fun getLogTag(): String = SCREEN_LOG_TAG

    @Composable
    override fun Content() {
        // Forwards the connection and service ids to the content.
        ZaltarexSubscribesContent(
            connectionId = connectionId,
            serviceIds = serviceIds,
        )
    }

    companion object {
        private const val SCREEN_LOG_TAG = "SUBSCRIBES_SCREEN"
    }
}
