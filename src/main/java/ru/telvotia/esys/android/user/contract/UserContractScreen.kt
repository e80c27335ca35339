/*
 * Screen with an id set by the caller; its content is ScreenContent and its log tag is fixed.
 */
package ru.telvotia.esys.android.user.contract

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

class UserContractScreen(override val id: Int) : BaseScreen() {

    override val logTag: String = "USER_CONTRACT_SCREEN"

    @Composable
    override fun Content() {
        ScreenContent()
    }

}
