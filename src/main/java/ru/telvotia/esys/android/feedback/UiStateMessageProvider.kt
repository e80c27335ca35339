/*
 * Supplier that reads the view model's current state as FeedbackScreenState and returns the
 * message its feedback state extracts with withData, or null when there is no feedback state.
 */
package ru.telvotia.esys.android.feedback

import ru.telvotia.esys.android.common.entity.wrapper.UiState

class UiStateMessageProvider(private val withData: Boolean?, private val viewModel: FeedbackViewModel) : () -> Any? {
    override fun invoke(): Any? {
        val feedbackState: UiState<Unit>? = (this.viewModel.state.value as FeedbackScreenState).feedbackState
        return feedbackState?.tryExtractMessage(withData)
    }
}
