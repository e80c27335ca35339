/*
 * Declares the support screen type, whose Content delegates rendering to the ScreenContent
 * composable.
 */
package ru.telvotia.esys.android.user.support

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

internal class SupportScreen(override val id: Int) : BaseScreen() {

    @Composable
    override fun Content() {
        ScreenContent()
    }

}
