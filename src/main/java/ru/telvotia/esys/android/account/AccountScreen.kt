package ru.telvotia.esys.android.account

import androidx.compose.runtime.Composable

import ru.telvotia.esys.android.core.navigation.BaseScreen

/**
 * id is the screen id given by navigation. resultId and currentAccountId go to ScreenContent
 * unchanged.
 */
class AccountScreen(
    private val id: Int,
    private val resultId: Int? = null,
    private val currentAccountId: Long? = null
) : BaseScreen() {

    @Composable
    override fun Content() {
        ScreenContent(resultId, currentAccountId)
    }

    override fun getId(): Int = id

    override fun getLogTag(): String = "ACCOUNT_SCREEN"
}
