package ru.telvotia.esys.android.connection.details

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import connectionresult.ConnectionResult
import ru.telvotia.esys.android.common.entity.holder.MutableHolder
import ru.telvotia.esys.android.common.id.IdResultEffect
import ru.telvotia.esys.android.common.id.rememberId
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel
import ru.telvotia.esys.android.core.navigation.BaseScreen

data class ConnectionDetailsScreen(
    override val id: Int,
    val userConnectionId: MutableHolder<Long>,
) : BaseScreen() {

    /**
     * Wraps the raw id in a holder so it can be replaced when another screen returns a result.
     */
    constructor(id: Int, userConnectionId: Long) : this(
        id, MutableHolder(id, userConnectionId)
    )

    override val logTag: String
        get() = "CONNECTION_DETAILS_SCREEN"

    @Composable
    override fun getWindowsInsets(): WindowInsets = WindowInsets.navigationBars

    @Composable
    override fun Content() {
        // One id links screens opened from ScreenContent to the IdResultEffect below.
        val resultId = rememberId()

        val viewModel = rememberUdfViewModel(
            { ConnectionDetailsState(userConnectionId.value) }
        ) { ConnectionDetailsViewModel(it) }

        /*Поддержка возврата результатов из других экранов*/
        IdResultEffect<ConnectionResult>(resultId, viewModel) { result ->
            userConnectionId.value = result.connectionId

            // The holder is written first so a rebuilt state starts from the new connection. The
            // live view model is switched here.
            viewModel.onSetNewConnection(result.connectionId)
        }

        ScreenContent(viewModel, resultId)
    }
}
