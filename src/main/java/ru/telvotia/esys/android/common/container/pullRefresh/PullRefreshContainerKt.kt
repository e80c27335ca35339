/*
 * Wraps arbitrary content in a box that responds to the pull-to-refresh gesture and draws a
 * refresh indicator over it. The delegate supplies both the refreshing flag and the refresh
 * action. The box's pull-refresh modifier feeds drag distance into the remembered state, and the
 * indicator reads that state to show progress.
 */
package ru.telvotia.esys.android.common.container.pullRefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import ru.telvotia.esys.android.common.app.AppColors

@Composable
fun PullRefreshContainer(
    delegate: PullRefreshContainerDelegate,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit
) {
    val state = rememberPullRefreshState(delegate.refreshing, { delegate.onRefresh() })
    Box(
        modifier
            .pullRefresh(state)
        , contentAlignment
    ) {
        content()
        PullRefreshIndicator(
            delegate.refreshing,
            state,
            Modifier
                .align(Alignment.TopCenter)
                .graphicsLayer {
                    // Moves the indicator down by the delegate's offset inside the drawing layer,
                    // so layout is not affected.
                    translationY = delegate.indicatorTranslationY
                }
            , backgroundColor = AppColors.surface()
            , contentColor = AppColors.primary()
            , scale = false
        )
    }
}
