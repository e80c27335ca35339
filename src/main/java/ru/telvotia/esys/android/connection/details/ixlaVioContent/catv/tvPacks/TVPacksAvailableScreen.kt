package ru.telvotia.esys.android.connection.details.ixlaVioContent.catv.tvPacks

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * As a data class, screens with equal id and arguments compare equal.
 */
data class TVPacksAvailableScreen(
    override val id: Int,
    private val connectionId: Long,
    private val tvCardId: Long,
    private val connectedTVPackIds: List<Long>,
) : BaseScreen() {

    override val logTag: String
        get() = "TV_PACKS_AVAILABLE_SCREEN"

    @Composable
    override fun Content() {
        TVPacksScreenContent(
            connectionId = connectionId,
            tvCardId = tvCardId,
            connectedTVPackIds = connectedTVPackIds
        )
    }

}
