/*
 * Button behaviour that is always clickable and enabled; each click asks the bottom sheet manager
 * to create a PaymentBottomSheet carrying the configured paymentBottomSheetId.
 */
package ru.telvotia.esys.android.connection.details

import ru.telvotia.esys.android.balance.PaymentBottomSheet
import ru.telvotia.esys.android.common.bottomSheet.BottomSheetManager
import ru.telvotia.esys.android.common.button.ButtonDelegate

internal class BalanceInfoPaymentButtonDelegate(
    private val bottomSheetManager: BottomSheetManager,
    private val paymentBottomSheetId: Int,
) : ButtonDelegate {

    override val clickable: Boolean
        get() = true

    override val enabled: Boolean
        get() = true

    /**
     * A new sheet object is built on every click.
     */
    override fun onClick() = bottomSheetManager.createBottomSheet(PaymentBottomSheet(paymentBottomSheetId))
}
