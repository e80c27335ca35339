/*
 * Shows the card top-up screen as a top bar over the shared top-up content, driven by a
 * bank-specific view model. When that model emits a payment response, the screen navigates to the
 * finish screen with the payment URL, the payment id and the id of the currently selected account.
 */
package ru.telvotia.esys.android.balance.topUp.bank

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import payment.model.MakePaymentResult as BankPaymentResponse
import ru.telvotia.esys.android.balance.topUp.BalanceTopUpState
import ru.telvotia.esys.android.balance.topUp.CommonBalanceTopUpContent
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.effect.EventEffect
import ru.telvotia.esys.android.common.udf.rememberUdfViewModel
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController

public class BalanceTopUpBankScreen(override val id: Int) : BaseScreen() {
    @Composable
    override fun Content() {
        // The first lambda supplies the initial state and the second builds the view model from
        // it; the selected account read at navigation comes from this model's current state.
        val model = rememberUdfViewModel({ BalanceTopUpState() }) { data ->
            BalanceTopUpBankViewModel(data)
        }
        val navController = LocalNavController.current

        // Opens the finish screen once the bank payment response arrives
        EventEffect(model.events, -1) { response: BankPaymentResponse ->
            navController.navigate { screenId: Int ->
                BalanceTopUpBankFinishScreen(
                    screenId,
                    response.paymentUrl,
                    response.paymentId,
                    model.state.value.selectedAccount.id.toString()
                )
            }
        }

        Column(modifier = AppModifiers.maxSize) {
            CommonTopAppBar(stringResource(R.string.payment_by_card))
            CommonBalanceTopUpContent(model)
        }
    }

    /**
     * Returns the same fixed tag on every access.
     */
    override val logTag: String
        get() = "BALANCE_TOP_UP_BANK_SCREEN"
}
