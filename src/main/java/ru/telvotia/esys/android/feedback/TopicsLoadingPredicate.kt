/*
 * Reports whether the current topics state is loading and treats a missing topics state as not
 * loading.
 */
package ru.telvotia.esys.android.feedback

internal class TopicsLoadingPredicate(
    private val viewModel: FeedbackViewModel,
) : () -> Boolean {
    override operator fun invoke(): Boolean {
        return viewModel.state.value.topicsState?.isLoading() ?: false
    }
}
