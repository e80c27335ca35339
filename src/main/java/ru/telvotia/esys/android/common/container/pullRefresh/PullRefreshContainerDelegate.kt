package ru.telvotia.esys.android.common.container.pullRefresh

/**
 * Supplies the indicator offset and refreshing flag, and receives refresh requests.
 */
public interface PullRefreshContainerDelegate {
    public val indicatorTranslationY: Float
    public val refreshing: Boolean

    public fun onRefresh()
}
