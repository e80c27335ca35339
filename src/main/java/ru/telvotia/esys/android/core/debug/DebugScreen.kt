/*
 * Builds a debug screen as a Compose column with a top bar, a switch bound to the debug-mode
 * state, a button that opens the logs screen and, only while the auth state equals AUTH, a button
 * that opens a debug log-in screen. Both states are collected from global objects, so the screen
 * recomposes whenever either flow emits. The switch keeps no local copy: a toggle calls the set
 * use case, and the shown value is read back from the collected debug-mode state.
 */
package ru.telvotia.esys.android.core.debug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.auth.di.AuthDependencies
import app.di2.ProviderModule
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.rememberRoundedButtonDelegate
import ru.telvotia.esys.android.common.container.AdaptiveColumn
import ru.telvotia.esys.android.core.content.common.BackAuthTopBar
import ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState.AppSwitchUiStateText
import ru.telvotia.esys.android.core.content.toggable.appSwitch.uiState.rememberAppSwitchUiStateDelegate
import ru.telvotia.esys.android.core.debug.debugLogInScreen.DebugLogInScreen
import ru.telvotia.esys.android.core.debug.logs.LogsScreen
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController
import app.model.AuthState

/**
 * Экран с debug-настройкой и навигацией на экран логов.
 */
class DebugScreen(
    override val id: Int,
) : BaseScreen() {

    @Composable
    override fun Content() {
        val navController = LocalNavController.current
        // Kept as a State object rather than unwrapped with by, so the same object can be passed
        // to the switch delegate and read later inside getChecked.
        val debugMode = ProviderModule.observeDebugModeUseCase.debugModeState
            .collectAsState()
        // Unwrapped with by, so each recomposition sees the current auth state and the log-in
        // button below appears or disappears as it changes.
        val logInState by AuthDependencies.getAuth().authState
            .collectAsState()

        AdaptiveColumn(
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = AppDimens.contentPaddingValues,
        ) {
            BackAuthTopBar()
            AppSwitchUiStateText(
                text = stringResource(R.string.test_server),
                delegate = rememberAppSwitchUiStateDelegate(
                    debugMode,
                    getChecked = { debugMode.value },
                    onCheckedChange = { value ->
                        ProviderModule.setDebugModeUseCase(value)
                    },
                ),
                modifier = AppModifiers.paddingTop16dp,
                color = AppColors.onPrimary,
            )
            RoundedButton(
                text = stringResource(R.string.logs),
                delegate = rememberRoundedButtonDelegate(navController) {
                    // navigate passes a value into the lambda, and that value is handed to the
                    // constructor of the destination screen.
                    navController.navigate {
                        LogsScreen(it)
                    }
                },
                modifier = AppModifiers.paddingTop16dp,
            )
            // Any auth state other than AUTH leaves this button out of the column.
            if (logInState == AuthState.AUTH) {
                RoundedButton(
                    text = stringResource(R.string.debug_login),
                    delegate = rememberRoundedButtonDelegate(navController) {
                        navController.navigate { DebugLogInScreen(it) }
                    },
                    modifier = AppModifiers.paddingTop16dp,
                )
            }
        }
    }
}
