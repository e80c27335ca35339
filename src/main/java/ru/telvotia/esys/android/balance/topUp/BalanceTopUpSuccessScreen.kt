package ru.telvotia.esys.android.balance.topUp

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * Screens with equal id and accountName compare equal, being a data class.
 */
data class BalanceTopUpSuccessScreen(
    override val id: Int,
    val accountName: String
) : BaseScreen() {

    @Composable
    override fun Content() {
        ScreenContent(accountName)
    }

    override val logTag: String
        get() = "BALANCE_TOP_UP_SUCCESS_SCREEN"
}
