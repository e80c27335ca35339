/*
 * Shows the confirmation after a balance top-up, with the credited account's name and a close
 * button. The screen class holds only its id and the account name, and passes the name to a
 * private composable that builds the layout. On close, the navigator first tries to pop back to
 * the bank top-up screen and, if that fails, to the SBP one, then navigates up one more step.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.core.navigation.BaseScreen
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.balance.topUp.bank.BalanceTopUpBankScreen
import ru.telvotia.esys.android.balance.topUp.sbp.BalanceTopUpSpbScreen
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.ResourcesState
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.navigation.LocalNavController

/**
 * Being a data class, two instances are equal when both id and accountName match.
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

/**
 * Tells that the account was topped up; the button leaves the whole top-up flow.
 */
@Composable
private fun ScreenContent(accountName: String) {
    // Used as the remember key below, so the button delegate is rebuilt if a different controller
    // is supplied.
    val navController = LocalNavController.current
    Column(
        modifier = AppModifiers.maxSize.statefulBackground(AppColors.surface2),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CommonTopAppBar(header = stringResource(R.string.replenishment_of_balance))
        // This spacer and the one after the account line share the free height equally, which
        // centres the image and texts and pushes the button to the bottom.
        Spacer(Modifier.weight(1f))
        // The dark variant is used when ResourcesState reports a dark theme. A null description
        // makes accessibility services skip the image.
        Image(
            painter = painterResource(if (ResourcesState.isDarkTheme()) R.drawable.ic_balance_topped_up_successfully_dark else R.drawable.ic_balance_topped_up_successfully),
            contentDescription = null,
            modifier = Modifier.size(AppDimens.d192dp)
        )
        BasicText(
            text = stringResource(R.string.payment_success),
            modifier = AppModifiers.paddingAll8dp,
            style = AppTypography.bold20Center,
            color = AppColors.onSurface
        )
        // Shown as the label, one space, then the name, for example "label" + " " + "Main".
        BasicText(
            text = stringResource(R.string.account_colon) + " " + accountName,
            modifier = AppModifiers.paddingHorizontal16dp,
            style = AppTypography.regular16Center,
            color = AppColors.outline
        )
        Spacer(Modifier.weight(1f))
        RoundedButton(
            text = stringResource(R.string.close),
            delegate = remember(navController) {
                // Its flags are fixed: it can always be clicked and never shows loading.
                object : RoundedButtonDelegate {
                    override val clickable: Boolean = true
                    override val enabled: Boolean = true
                    override val loading: Boolean = false
                    override fun onClick() {
                        // Back to the screen the top-up was started from
                        if (!navController.popBackStack(BalanceTopUpBankScreen::class)) {
                            // Reached only when the bank screen's pop returns false.
                            navController.popBackStack(BalanceTopUpSpbScreen::class)
                        }
                        // Runs whether or not either pop succeeded.
                        navController.navigateUp()
                    }
                }
            },
            modifier = AppModifiers.paddingAll16dp
        )
    }
}
