package ru.telvotia.esys.android.feedback

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * FeedbackDeepLink passes the id it receives from navController.navigate.
 */
class FeedbackScreen(override val id: Int) : BaseScreen() {

    @Composable
    override fun Content() = ScreenContent()

    override val logTag: String = "FEEDBACK_SCREEN"
}
