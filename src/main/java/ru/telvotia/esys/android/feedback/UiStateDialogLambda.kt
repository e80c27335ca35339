/*
 * Coroutine body that turns a message into dialog state. A non-null message shows an
 * ErrorOptionDialog under this id, with a wifi-off icon, a loading-error title and the message as
 * its text; null dismisses that dialog.
 */
package ru.telvotia.esys.android.feedback

import kotlinx.coroutines.CoroutineScope
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.dialog.DialogManager
import ru.telvotia.esys.android.common.utils.getString

class UiStateDialogLambda(
    private val message: Any?,
    private val manager: DialogManager,
    private val id: Int,
    private val viewModel: FeedbackViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (this.message != null) {
            // A non-null message that is not a String throws ClassCastException here.
            val text = this.message as String
            val painterId: Int? = R.drawable.ic_wifi_off
            val title = getString(R.string.loading_error)
            val primaryButtonText = getString(R.string.close)
            val primaryButtonDelegate = DialogRetryDelegate(this.viewModel)
            // Arguments follow ErrorOptionDialog's constructor order: the close label with
            // DialogRetryDelegate as the primary button, the try-again label with no delegate as
            // the secondary, and the view model for dismissal.
            this.manager.showDialog(this.id, ErrorOptionDialog(painterId, title, text, primaryButtonText, primaryButtonDelegate, getString(R.string.try_again), null, this.viewModel))
        } else {
            this.manager.dismissDialog(this.id)
        }
    }
}
