/*
 * Shows which of amount positions is selected as a row of dots, animating the selected dot to a
 * wider primary-colored pill and the rest to narrow outline-colored dots. getNumber feeds
 * UpdateTransitionContainer, whose stateFactory builds a width and a color animation for each dot;
 * the content lambda then draws one Box per animated pair.
 */
package ru.telvotia.esys.android.core.content.common

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.container.UpdateTransitionContainer

@Composable
fun DotsIndicator(
	modifier: Modifier,
	amount: Int,
	getNumber: () -> Int
) {
	Row(
		modifier = modifier,
		horizontalArrangement = Arrangement.spacedBy(AppDimens.d2dp, Alignment.CenterHorizontally),
		verticalAlignment = Alignment.Top
	) {
		UpdateTransitionContainer(
			getNumber,
			stateFactory = { with(it) {
				// One entry is built per index in 0 until amount, so with amount 3 and number 1
				// the target widths are 4, 12 and 4 dp; a number outside that range widens no dot.
				IndicatorAnimatedState(
					(0 until amount).mapIndexed { index, _ ->
						// The selected dot is wider and drawn in the primary color
						IndicatorPointAnimatedState(
							width = animateDp(
								transitionSpec = {
									spring(visibilityThreshold = 0.1f.dp)
								},
								targetValueByState = {
									if (index == it) AppDimens.d12dp else AppDimens.d4dp
								}
							),
							color = animateColor(
								transitionSpec = {
									spring()
								},
								targetValueByState = {
									if (index == it) AppColors.primary() else AppColors.outline()
								}
							)
						)
					}
				)
			} }
		) { state ->
			for (point in state.data) {
				// Height stays at d4dp while only the width animates, so CircleShape turns the
				// wider dot into a pill.
				Box(
					Modifier
						.size(point.width.value, AppDimens.d4dp)
						.background(point.color.value, CircleShape)
				)
			}
		}
	}
}
