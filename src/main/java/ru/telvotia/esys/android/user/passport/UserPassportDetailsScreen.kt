package ru.telvotia.esys.android.user.passport

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen

/** Экран с информацией пользовательского документа. */
data class UserPassportDetailsScreen(
    override val id: Int
) : BaseScreen() {

    /**
     * A constant tag, so logs for every document id share one label.
     */
    override val logTag: String
        get() = "USER_PASSPORT_DETAILS_SCREEN"

    @Composable
    override fun Content() {
        ScreenContent()
    }
}
