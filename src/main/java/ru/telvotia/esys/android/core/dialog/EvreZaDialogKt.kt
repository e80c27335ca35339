/*
 * Adapts two plain lambdas into an EvreZaDialog, forwarding each override to its lambda unchanged.
 */
package ru.telvotia.esys.android.core.dialog

fun evreZaDialog(
    onTopUpBalance: () -> Unit,
    onDismiss: () -> Unit
): EvreZaDialog {
    return object : EvreZaDialog() {

        override fun onTopUpBalance() {
            onTopUpBalance.invoke()
        }

        override fun onDismiss() {
            onDismiss.invoke()
        }
    }
}
