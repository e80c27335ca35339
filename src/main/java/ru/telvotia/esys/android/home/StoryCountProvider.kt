package ru.telvotia.esys.android.home

internal class StoryCountProvider(
    private val viewModel: HomeViewModel
) : () -> Int {
    /**
     * A stories state with no list yet counts as zero stories.
     */
    override fun invoke() = viewModel.state.value.storiesState.tryExtract().orEmpty().size
}
