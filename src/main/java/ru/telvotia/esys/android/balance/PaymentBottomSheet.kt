/*
 * Shows a bottom sheet with two ways to top up the balance: the Fast Payment System or a bank
 * card, laid out side by side. The bottom sheet manager is read from composition once, and both
 * click delegates use it. Each delegate first dismisses this sheet by its own id and then sets the
 * matching top-up deep link through DeeplinkUtils.
 */
package ru.telvotia.esys.android.balance

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.bottomSheet.BaseBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetTop
import ru.telvotia.esys.android.common.bottomSheet.LocalBottomSheetManager
import ru.telvotia.esys.android.core.utils.DeeplinkUtils

/**
 * Шторка выбора способа оплаты
 */
class PaymentBottomSheet(override val id: Int) : BaseBottomSheet() {

    override val logTag = "PAYMENT_BOTTOM_SHEET"

    /**
     * The suppression permits the capitalised local names of the two click delegates.
     */
    @Suppress("LocalVariableName")
    @Composable
    override fun ColumnScope.Content() {
        // The manager is read here, during composition, because the click lambdas run outside
        // composition and cannot read a composition local themselves.
        val bottomSheetManager = LocalBottomSheetManager.current

        BottomSheetTop()

        BottomSheetTitle(text = stringResource(R.string.payment_method))

        // Intrinsic max height, together with fillMaxHeight on both buttons, keeps the two tiles
        // equal in height even when one title wraps onto more lines.
        Row(
            horizontalArrangement = AppDimens.spacedBy12dp,
            modifier = AppModifiers.paddingVertical12dp.height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // On click the sheet is dismissed by its id before the SBP deep link is set; the card
            // delegate below keeps the same order.
            val SBPButtonClickableDelegate = rememberClickableDelegate {
                bottomSheetManager.dismissBottomSheet(id)
                DeeplinkUtils.setBalanceTopUpSbpDeeplink()
            }

            PaymentButton(
                icon = R.drawable.ic_sbp,
                title = stringResource(R.string.fast_payment_system),
                delegate = SBPButtonClickableDelegate,
                modifier = Modifier.weight(1f).fillMaxHeight()
            )

            val BankCardButtonClickableDelegate = rememberClickableDelegate {
                bottomSheetManager.dismissBottomSheet(id)
                DeeplinkUtils.setBalanceTopUpBankDeeplink()
            }

            // Only the card icon gets a tint, the primary colour; the SBP button passes none.
            PaymentButton(
                icon = R.drawable.ic_credit_card,
                title = stringResource(R.string.by_credit_card),
                delegate = BankCardButtonClickableDelegate,
                tint = AppColors.primary,
                modifier = Modifier.weight(1f).fillMaxHeight()
            )
        }
    }

}
