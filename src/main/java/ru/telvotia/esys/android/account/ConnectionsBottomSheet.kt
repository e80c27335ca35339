package ru.telvotia.esys.android.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.model.connection.Connection
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import androidx.compose.ui.res.stringResource

/**
 * As a data class, equality and hashing come from id and the connections list.
 */
data class ConnectionsBottomSheet(
    override val id: Int,
    private val connections: List<Connection>,
) : BaseBottomSheet() {

    @Composable

    override fun ColumnScope.Content() {
        // Content order is the top element, the title, then the connection list.
        BottomSheetTop()
        BottomSheetTitle(title = stringResource(R.string.connections))
        BottomSheetContent(connections)
    }

    override fun getLogTag(): String = "CONNECTION_BOTTOM_SHEET"
}
