package ru.telvotia.esys.android.notification

import androidx.compose.runtime.Composable

import ru.telvotia.esys.android.core.navigation.BaseScreen

internal class NotificationScreen(override val id: Int) : BaseScreen() {
    @Composable
    override fun Content() {
        ScreenContent()
    }

    /**
     * Fixed tag for log output from this screen.
     */
    override val logTag: String
        get() = "NOTIFICATION_SCREEN"
}
