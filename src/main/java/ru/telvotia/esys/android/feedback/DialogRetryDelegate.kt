/*
 * Button delegate that is always clickable and enabled and never loading; a click asks the
 * feedback view model to reset its feedback state.
 */
package ru.telvotia.esys.android.feedback

import ru.telvotia.esys.android.common.button.RoundedButtonDelegate

class DialogRetryDelegate(private val viewModel: FeedbackViewModel) : RoundedButtonDelegate {
    override val clickable: Boolean get() = true

    override val enabled: Boolean get() = true

    override val loading: Boolean get() = false

    override fun onClick() {
        this.viewModel.onResetFeedbackState()
    }
}
