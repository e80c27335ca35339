/*
 * Navigation destination for the office map: identified by its id, logged under its own tag, given
 * no window insets, and rendered by ScreenContent.
 */
package ru.telvotia.esys.android.office

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import ru.telvotia.esys.android.core.navigation.BaseScreen

@Stable
data class OfficeMapScreen(
    override val id: Int
): BaseScreen() {

    override val logTag: String
        get() = "OFFICES_MAP_SCREEN"

    @Composable override fun getWindowsInsets(): androidx.compose.foundation.layout.WindowInsets? = null

    @Composable
    override fun Content() {
        ScreenContent()
    }
}
