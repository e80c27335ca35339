/*
 * Wraps content in a box that fades to half opacity when disabled and gives the content an
 * animated colour picked from three flags. The disabled check comes first, so a disabled field
 * shows the outline colour even when it has an error or focus. An error takes priority over focus.
 */
package ru.telvotia.esys.android.common.container

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import ru.telvotia.esys.android.common.app.AppColors

@Composable
fun ColorStateContainer(
	enabled: State<Boolean>,
	error: State<Boolean>,
	focused: State<Boolean>,
	modifier: Modifier = Modifier,
	content: @Composable (State<Color>) -> Unit
) {
	Box(
		modifier = modifier.composed {
			alpha(animateFloatAsState(if (enabled.value) 1f else 0.5f, label = "").value)
		}
	) {
		val color = animateColorAsState(
			when {
				!enabled.value -> AppColors.outline()
				error.value -> AppColors.red()
				focused.value -> AppColors.primary()
				else -> AppColors.outline()
			}, label = ""
		)
		content(color)
	}
}
