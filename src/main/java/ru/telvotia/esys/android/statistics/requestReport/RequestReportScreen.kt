package ru.telvotia.esys.android.statistics.requestReport

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * As a data class, two screens with the same id compare equal.
 */
data class RequestReportScreen(
    override val id: Int,
) : BaseScreen() {

    @Composable
    override fun Content() {
        ScreenContent()
    }

    override val logTag: String
        get() = "REQUEST_REPORT_SCREEN"
}
