/*
 * On each call, reads the view model's current topics state and returns the message it extracts,
 * or null when there is no topics state.
 */
package ru.telvotia.esys.android.feedback

internal class TopicsErrorMessageProvider(
    private val withData: Boolean?,
    private val viewModel: FeedbackViewModel,
) : () -> String? {
    override operator fun invoke(): String? {
        return viewModel.state.value.topicsState?.tryExtractMessage(withData)
    }
}
