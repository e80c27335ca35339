/*
 * Builds the top-up form from the view model's state and a keyboard delegate that holds the typed
 * amount as text. Two effects keep them in step: account events move the pager, and each change of
 * the selected account copies its recommended payment into the keyboard. The button reads the
 * keyboard text and the payment state each time it is asked, and onTopUp receives the amount as an
 * Int. The payment state also drives the shared dialog effect, which is reset through
 * onResetPaymentState.
 */
package ru.telvotia.esys.android.balance.topUp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.account.Account
import app.account.AccountRecommendedPayment
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickableSurface
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.button.RoundedButton
import ru.telvotia.esys.android.common.button.RoundedButtonDelegate
import ru.telvotia.esys.android.common.dialog.effect.UiStateDialogEffect
import ru.telvotia.esys.android.common.entity.holder.Holder
import ru.telvotia.esys.android.common.shimmer.ShimmerUtils
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.core.pinCode.PinCodeKeyboard
import ru.telvotia.esys.android.core.pinCode.PinCodeKeyboardDelegate
import ru.telvotia.esys.android.core.pinCode.rememberPinCodeKeyboardDelegate
import ru.telvotia.esys.android.core.utils.asMoney
import ru.telvotia.esys.android.core.utils.roundToString

/**
 * The top-up form shared by the bank and SBP screens: the account pager, the amount typed on the
 * keyboard (filled with the selected account's recommended payment), and the top-up button.
 */
@Composable
fun ColumnScope.CommonBalanceTopUpContent(viewModel: CommonBalanceTopUpViewModel) {
    val keyboard = rememberPinCodeKeyboardDelegate(arrayOf(viewModel))
    // The pager reads the accounts from the current state on demand, tells the view model when a
    // swipe selects an account, and tells pages apart by account id.
    val pagerDelegate = rememberStatefulPagerDelegate(
        viewModel,
        getPagerItems = { viewModel.state.value.accounts },
        onSetCurrentItem = { viewModel.onSetSelectedAccount(it) },
        getItemId = { it.id },
    )
    // The app's current account, sent by the view model, is the page the pager moves to
    val lastAccountEventId = rememberSaveable(saver = Holder.autoSaver(), init = ZeroHolderProvider)
    // Only SET_ACCOUNT_EVENT events pass the filter. lastAccountEventId is kept through recreation
    // by rememberSaveable, starts from ZeroHolderProvider, and is handed to PagerSyncCollector
    // together with the pager.
    LaunchedEffect(viewModel.events, pagerDelegate) {
        EventFilterFlow(viewModel.events, CommonBalanceTopUpViewModel.SET_ACCOUNT_EVENT)
            .collect(PagerSyncCollector(lastAccountEventId, pagerDelegate))
    }
    // Watches only the selected account, so the amount is overwritten once per account switch and
    // not on every state update. An account without a recommended payment leaves the typed amount
    // as it was.
    LaunchedEffect(viewModel, keyboard) {
        snapshotFlow { viewModel.state.value.selectedAccount }
            .distinctUntilChanged()
            .collect { account -> account.recommendedPayment?.let { keyboard.setRecommendedPayment(it) } }
    }
    // Shows the sending string while the payment state is loading, and calls onResetPaymentState
    // when the dialog is reset.
    UiStateDialogEffect(
        viewModel,
        getValue = { viewModel.state.value.paymentState },
        loadingText = stringResource(R.string.sending),
        onReset = { viewModel.onResetPaymentState() },
    )

    // The shimmer content is remembered, so one instance is reused across recompositions as the
    // pager's placeholder.
    StatefulPager(
        delegate = pagerDelegate,
        initialPageOffsetFraction = 0f,
        content = { AccountContent(it) },
        shimmer = { remember { ShimmerUtils.getRoundedShimmerContent(AppDimens.d96dp) }.Content() },
    )
    BasicText(
        text = stringResource(R.string.replenishment_amount),
        modifier = AppModifiers.paddingHorizontal16dp,
        style = AppTypography.regular14,
        color = AppColors.outline,
    )
    // Shows the keyboard's formatted amount; the top-up uses the raw pinCode text instead.
    BasicText(
        text = keyboard.formattedPinCode,
        modifier = AppModifiers.paddingHorizontal16dp,
        style = AppTypography.bold32,
        color = AppColors.onSurface,
    )
    // A tap puts the recommended payment back even after the user has typed another amount, with
    // the same rounding and digit filter as the selection effect.
    RecommendedPaymentContent(
        getRecommendedPayment = { viewModel.state.value.selectedAccount.recommendedPayment },
        delegate = rememberClickableDelegate(viewModel, keyboard) {
            viewModel.state.value.selectedAccount.recommendedPayment?.let { keyboard.setRecommendedPayment(it) }
        },
    )
    // The weighted spacer takes the free height, which pushes the keyboard and the button to the
    // bottom of the column.
    Spacer(Modifier.weight(1f))
    Column(AppModifiers.maxWidth, horizontalAlignment = Alignment.CenterHorizontally) {
        PinCodeKeyboard(keyboard)
    }
    RoundedButton(
        text = stringResource(R.string.top_up),
        delegate = remember(viewModel, keyboard) {
            object : RoundedButtonDelegate {
                /**
                 * Not clickable while the payment is loading, so a second tap cannot start a
                 * second top-up.
                 */
                override val clickable: Boolean get() = enabled && !viewModel.state.value.paymentState.isLoading()
                /**
                 * Enabled only for a positive amount; text that toIntOrNull cannot read, such as
                 * ten nines beyond the Int range, counts as 0 and keeps the button disabled.
                 */
                override val enabled: Boolean get() = (keyboard.pinCode.toIntOrNull() ?: 0) > 0
                override val loading: Boolean get() = viewModel.state.value.paymentState.isLoading()
                override fun onClick() {
                    // Precondition: pinCode parses as an Int, which enabled checks; toInt throws
                    // otherwise.
                    viewModel.onTopUp(keyboard.pinCode.toInt())
                }
            }
        },
        modifier = AppModifiers.paddingAll16dp,
    )
}

/** Rounded to whole roubles, with only its digits kept. */
private fun PinCodeKeyboardDelegate.setRecommendedPayment(payment: AccountRecommendedPayment) {
    // Whatever roundToString(0) yields, every non-digit is dropped, so a text like "1 500" reaches
    // the keyboard as "1500" and no sign or separator gets through.
    onSetText(payment.payment.roundToString(0).filter { it.isDigit() })
}

/** One page of the account pager: the account's name and balance. */
@Composable
fun AccountContent(account: Account) {
    // The padding is applied after the rounded background, so it lies inside the card.
    Column(
        AppModifiers.maxWidth
            .statefulBackground(AppColors.primaryContainer, RoundedCornerShape(AppDimens.d12dp))
            .then(AppModifiers.paddingAll16dp),
        verticalArrangement = AppDimens.spacedBy8dp,
    ) {
        BasicText(
            text = stringResource(R.string.account_colon) + " " + account.name,
            style = AppTypography.medium14,
            color = AppColors.onPrimaryContainer,
        )
        BasicText(
            text = account.balance.asMoney(),
            style = AppTypography.bold24,
            color = AppColors.onPrimaryContainer,
        )
    }
}

/** The recommended payment of the account, if any; a tap puts it in as the amount. */
@Composable
fun RecommendedPaymentContent(
    getRecommendedPayment: () -> AccountRecommendedPayment?,
    delegate: ClickableDelegate,
) {
    // Nothing is drawn when the account has no recommended payment.
    val recommendedPayment = getRecommendedPayment() ?: return
    BasicText(
        text = stringResource(R.string.recommended_payment) + ": " + recommendedPayment.payment.asMoney(),
        modifier = AppModifiers.paddingHorizontal16dp
            .scalingClickableSurface(delegate = delegate)
            .then(AppModifiers.paddingVertical8dp),
        style = AppTypography.medium14,
        color = AppColors.primary,
    )
}
