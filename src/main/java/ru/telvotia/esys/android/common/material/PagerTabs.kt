/*
 * Draws a row of equal-width tab titles above a sliding indicator that follows a PagerState, and
 * scrolls the pager when a title is tapped. A custom Layout measures the title row first. It then
 * sizes the indicator to one tab's width and the row's height, and stacks both at the origin. The
 * indicator's horizontal shift is read in its graphics layer from the current page plus the scroll
 * fraction, so it moves during swipes without a new layout pass.
 */
package ru.telvotia.esys.android.common.material

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.launch
import ru.telvotia.esys.android.common.animation.click.rememberClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppShapes
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.surfaceReduced

/**
 * Titles map to pages by position: tapping title i scrolls to page i, and the indicator is placed
 * by the pager's page index.
 */
@Composable
fun PagerTabs(
    modifier: Modifier = Modifier,
    buttonsList: List<String>,
    pagerState: PagerState,
) {
    // Scroll animations launched here are tied to this composition and are cancelled when
    // PagerTabs leaves it.
    val scope = rememberCoroutineScope()
    Layout(
        modifier = modifier.then(AppModifiers.maxWidth).statefulBackground(
            color = AppColors.background,
            shape = AppShapes.rounded12dp
        ).then(AppModifiers.paddingAll4dp),
        content = {
            Row(
                modifier = AppModifiers.maxWidth,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Each title box has weight 1f, so all tabs share the row width equally, which
                // matches the per-tab width computed in measure.
                buttonsList.forEachIndexed { index, title ->
                    val clickableDelegate = rememberClickableDelegate(scope, pagerState, index) {
                        // animateScrollToPage suspends, so it must run in a coroutine rather than
                        // directly in the click callback.
                        scope.launch {
                            pagerState.animateScrollToPage(index)
                        }
                    }
                    // With propagateMinConstraints false, the text keeps its natural size and is
                    // centered inside the stretched tab box.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .scalingClickable(clickableDelegate)
                            .then(AppModifiers.paddingAll12dp),
                        propagateMinConstraints = false,
                        contentAlignment = Alignment.Center
                    ) {
                        BasicText(
                            text = title,
                            style = AppTypography.regular14Center,
                            color = AppColors.onSurface
                        )
                    }
                }
            }
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        // scroll to relative position with the fraction
                        translationX = size.width.let { translationMax ->
                            pagerState.currentPageOffsetFraction.let {
                                (pagerState.currentPage + it) * translationMax
                            }
                        }
                    }
                    .surfaceReduced(borderRadius = AppDimens.d8dp)
                    .then(AppModifiers.paddingAll12dp)
            )
        },
        measurePolicy = remember(buttonsList) {
            // The policy reads buttonsList.size, so it is remembered with buttonsList as the key
            // and rebuilt only when the list changes.
            object : MeasurePolicy {
                /**
                 * Measurables follow the content order: index 0 is the title Row and index 1 is
                 * the indicator Box.
                 */
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    // measured list of buttons
                    val placeableButtons = measurables[0].measure(constraints)
                    // indicator is as wide as one button
                    val buttonWidth = placeableButtons.width / buttonsList.size
                    // Fixing the indicator width to one tab makes size.width in its graphicsLayer
                    // equal one tab. For example, a 300px row with 3 titles gives 100px, and page
                    // 1 with fraction 0.3 gives translationX 130px.
                    val pagerPlaceable = measurables[1].measure(
                        Constraints.fixed(
                            width = buttonWidth,
                            height = placeableButtons.height,
                        )
                    )
                    // The height comes from the title row, so the indicator never makes the
                    // component taller.
                    return layout(constraints.maxWidth, placeableButtons.height) {
                        // The indicator is placed at the first tab; its visible offset comes only
                        // from the graphics-layer translation.
                        pagerPlaceable.placeRelative(x = 0, y = 0, zIndex = 0f)
                        // buttons are drawn above the indicator
                        placeableButtons.placeRelative(x = 0, y = 0, zIndex = 10f)
                    }
                }
            }
        }
    )
}
