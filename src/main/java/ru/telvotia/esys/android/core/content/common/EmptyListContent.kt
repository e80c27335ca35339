/*
 * Shows a centered placeholder for an empty list: an outline-colored icon, then an optional bold
 * title and a lighter subtitle beneath it. Each text is drawn only when its argument is non-null,
 * so with both left null only the icon remains.
 */
package ru.telvotia.esys.android.core.content.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon

@Composable
fun EmptyListContent(
	modifier: Modifier = Modifier,
	icon: Int = R.drawable.ic_note,
	title: String? = null,
	subtitle: String? = null
) {
	// defaultMinSize applies the AppDimens.d256dp minimum width only when the incoming constraints
	// set no minimum, so short or missing texts still sit in a block of at least that width.
	Column(
		modifier = modifier
			.defaultMinSize(minWidth = AppDimens.d256dp),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Icon(icon, AppColors.outline, AppModifiers.size56dp)
		if (title != null) BasicText(
			title,
			modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop8dp),
			style = AppTypography.bold20Center,
			maxLines = 3,
			color = AppColors.onSurface
		)
		if (subtitle != null) BasicText(
			subtitle,
			modifier = AppModifiers.maxWidth.then(AppModifiers.paddingTop8dp),
			style = AppTypography.regular16Center,
			maxLines = 5,
			color = AppColors.outline
		)
	}
}
