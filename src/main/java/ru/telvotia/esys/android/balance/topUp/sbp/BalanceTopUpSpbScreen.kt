/*
 * Shows the SBP balance top-up screen, a top bar over the shared top-up content, driven by a
 * BalanceTopUpSpbViewModel. The view model is built through a custom factory from a saveable
 * UdfStateHolder of BalanceTopUpState, saved with a Saver tied to the registered id and the UI db
 * storage. Events of type -1 carry a QrPaymentResult, and each one leads to
 * BalanceTopUpSbpFinishScreen with the payment URL, the payment id and the selected account id. A
 * saveable counter holds the last handled event id, so an event is acted on only once.
 */
package ru.telvotia.esys.android.balance.topUp.sbp

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.flow.filter
import payment.model.QrPaymentResult as SbpTopUpResponse
import ru.telvotia.esys.android.balance.topUp.BalanceTopUpState
import ru.telvotia.esys.android.balance.topUp.CommonBalanceTopUpContent
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.db.LocalUiDbStorage
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.id.LocalIdGenerator
import ru.telvotia.esys.android.common.id.rememberRegisteredId
import ru.telvotia.esys.android.common.udf.UdfStateHolder
import ru.telvotia.esys.android.common.udf.UdfViewModelData
import ru.telvotia.esys.android.core.content.common.CommonTopAppBar
import ru.telvotia.esys.android.core.navigation.BaseScreen
import ru.telvotia.esys.android.core.navigation.LocalNavController

class BalanceTopUpSpbScreen(
    override val id: Int
) : BaseScreen() {

    override val logTag: String
        get() = "BALANCE_TOP_UP_SBP_SCREEN"

    @Composable
    override fun Content() {
        val navController = LocalNavController.current

        // checkNotNull throws IllegalStateException when no ViewModelStoreOwner is provided to the
        // composition.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
        val idGenerator = LocalIdGenerator.current
        val uiDbStorage = LocalUiDbStorage.current
        val registeredId = rememberRegisteredId()

        val saved = rememberSaveable(
            saver = UdfStateHolder.Saver(registeredId, uiDbStorage),
            init = {
                UdfStateHolder(BalanceTopUpState())
            }
        )

        val viewModel = remember {
            val factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return BalanceTopUpSpbViewModel(
                        UdfViewModelData(saved, idGenerator)
                    ) as T
                }
            }
            // ViewModelProvider returns the instance already in the store if there is one, so the
            // factory and its captured state holder only matter on first creation.
            ViewModelProvider(viewModelStoreOwner, factory).get(BalanceTopUpSpbViewModel::class)
        }

        val events = viewModel.events
        val intHolder = rememberSaveable(saver = Holder.autoSaver()) {
            Holder(0)
        }

        // The collector restarts only when the events flow instance changes, because -1 is a
        // constant key.
        LaunchedEffect(events, -1) {
            events.filter { it.event.type == -1 }.collect { data ->
                // events already handled before recomposition are skipped
                if (data.id <= intHolder.value) return@collect

                val resp = data.event.data as SbpTopUpResponse
                navController.navigate {
                    BalanceTopUpSbpFinishScreen(
                        it,
                        resp.paymentUrl,
                        resp.paymentId,
                        viewModel.state.value.selectedAccount.id.toString()
                    )
                }
                // Set after navigating: for example, with a value of 3, events with ids up to 3
                // are skipped, and event 4 navigates and then stores 4.
                intHolder.value = data.id
            }
        }

        Column(
            modifier = AppModifiers.maxSize
        ) {
            CommonTopAppBar(
                stringResource(R.string.payment_by_sbp)
            )

            CommonBalanceTopUpContent(viewModel)
        }
    }

}
