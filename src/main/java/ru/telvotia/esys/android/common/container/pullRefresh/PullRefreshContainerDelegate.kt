/*
 * Builds pull-to-refresh delegates for Compose. Each delegate exposes an indicator offset, a
 * refreshing flag and a refresh action. The first factory keeps its own refreshing flag: onRefresh
 * sets it, and a launched effect watches it and clears it after AppConstants.UI_DELAY_MEDIUM. The
 * second factory reads the flag from the caller's isRefreshing lambda. Both delegates are rebuilt
 * only when keys change, so the lambdas captured when a delegate is created stay in use until
 * then.
 */
package ru.telvotia.esys.android.common.container.pullRefresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.app.AppConstants
import ru.telvotia.esys.android.common.app.AppDefaults

public interface PullRefreshContainerDelegate {
    public val indicatorTranslationY: Float
    public val refreshing: Boolean

    public fun onRefresh()
}

@Composable
fun rememberPullRefreshContainerDelegate(
    vararg keys: Any?,
    onRefresh: () -> Unit,
    getIndicatorTransitionY: () -> Float = { 0f }
): PullRefreshContainerDelegate {
    val refreshingState = remember { mutableStateOf(false) }
    // Once refreshing is switched on, it is switched off again after a short delay
    LaunchedEffect(*arrayOf(refreshingState)) {
        var job = AppDefaults.canceledJob
        snapshotFlow { refreshingState.value }
            .distinctUntilChanged()
            .collect { isRefreshing ->
                job.cancel()
                if (isRefreshing) {
                    job = launch {
                        delay(AppConstants.UI_DELAY_MEDIUM)

                        refreshingState.value = false
                    }
                }
            }
    }
    return remember(*keys, refreshingState) {
        object : PullRefreshContainerDelegate {
            override val refreshing: Boolean
                get() = refreshingState.value

            override val indicatorTranslationY: Float
                get() = getIndicatorTransitionY()

            override fun onRefresh() {
                // The flag is set before the callback so the indicator shows at once, and the
                // effect then clears it.
                refreshingState.value = true
                onRefresh.invoke()
            }
        }
    }
}

@Composable
fun rememberPullRefreshContainerDelegate(
    vararg keys: Any?,
    isRefreshing: () -> Boolean,
    onRefresh: () -> Unit,
    getIndicatorTransitionY: () -> Float = { 0f }
): PullRefreshContainerDelegate {
    return remember(*keys) {
        object : PullRefreshContainerDelegate {
            /**
             * The value is read through the lambda on every access, so the caller owns the
             * refreshing state.
             */
            override val refreshing: Boolean
                get() = isRefreshing()

            override val indicatorTranslationY: Float
                get() = getIndicatorTransitionY()

            override fun onRefresh() {
                onRefresh.invoke()
            }
        }
    }
}
