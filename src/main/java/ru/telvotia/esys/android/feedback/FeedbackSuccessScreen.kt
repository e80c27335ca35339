/*
 * A navigation screen that only renders SuccessScreenContent and gives BaseScreen a fixed log tag.
 */
package ru.telvotia.esys.android.feedback

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

internal class FeedbackSuccessScreen(override val id: Int) : BaseScreen() {

    @Composable
    override fun Content() {
        SuccessScreenContent()
    }

    override val logTag = "FEEDBACK_SUCCESS_SCREEN"

}
