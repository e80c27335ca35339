/*
 * Adapts the home screen's pull-to-refresh container to shared Compose states and the home view
 * model. The indicator offset comes from a supplied function, and the refreshing flag is read from
 * one state.
 */
package ru.telvotia.esys.android.home

import androidx.compose.runtime.MutableState
import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerDelegate

internal class HomeScreenPullRefreshContainerDelegate(
    private val getIndicatorTransitionY: () -> Float,
    private val readRefreshing: MutableState<Boolean>,
    private val writeRefreshing: MutableState<Boolean>,
    private val viewModel: HomeViewModel
) : PullRefreshContainerDelegate {

    override val indicatorTranslationY: Float
        get() = getIndicatorTransitionY()

    override val refreshing: Boolean
        get() = readRefreshing.value

    override fun onRefresh() {
        // The flag is set before the view model is asked to refresh, so the indicator shows at
        // once, before any reload work begins.
        writeRefreshing.value = true
        viewModel.onRefresh()
    }
}
