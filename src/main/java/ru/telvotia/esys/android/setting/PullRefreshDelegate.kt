/*
 * Connects the pull-to-refresh container to the notification settings, reading `isRefreshing` from
 * one view model and starting refresh through the other.
 */
package ru.telvotia.esys.android.setting

import ru.telvotia.esys.android.common.container.pullRefresh.PullRefreshContainerDelegate

class PullRefreshDelegate(
    private val viewModel: SettingViewModel,
    private val refreshViewModel: SettingViewModel,
) : PullRefreshContainerDelegate {
    /**
     * A fixed zero offset, so the indicator is never shifted.
     */
    override val indicatorTranslationY: Float = 0f

    override val refreshing: Boolean
        get() = viewModel.state.value.notificationSettingsState.isRefreshing

    override fun onRefresh() {
        refreshViewModel.onRefreshNotificationSettings()
    }
}
