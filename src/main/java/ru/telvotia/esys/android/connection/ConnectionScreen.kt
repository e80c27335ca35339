package ru.telvotia.esys.android.connection

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * By default no connection is preselected and the all-connections entry is shown.
 */
data class ConnectionScreen(
    override val id: Int,
    private val resultId: Int,
    private val currentConnectionId: Long? = null,
    private val allIncluded: Boolean = true
) : BaseScreen() {

    override val logTag: String
        get() = "CONNECTION_SCREEN"

    @Composable
    override fun Content() {
        ScreenContent(
            resultId = resultId,
            currentConnectionId = currentConnectionId,
            allIncluded = allIncluded
        )
    }
}
