/*
 * Draws a search-styled bar: a rounded, filled row with a search icon and a fixed search label.
 * Tapping it calls onClick; the bar does not accept typed text itself.
 */
package ru.telvotia.esys.android.common.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.statefulClickable

@Composable
fun SearchButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Caller modifiers apply first, and the 6dp rounded clip comes before the background and click
    // modifiers so their drawing stays inside the rounded shape. The clickable comes after the
    // padding, so its hit area is the content inset by 8dp horizontally and 4dp vertically.
    Row(
        modifier = Modifier.then(
            other = modifier
        ).then(
            other = AppModifiers.clipRounded6dp
        ).statefulBackground(
            color = AppColors.inputSearch
        ).padding(
            horizontal = AppDimens.d8dp,
            vertical = AppDimens.d4dp
        ).statefulClickable(
            rippleColor = AppColors.surface,
            onClick = onClick
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = AppDimens.spacedBy8dp
    ) {
        Icon(
            resId = R.drawable.ic_search,
            tint = AppColors.outline,
            modifier = AppModifiers.size24dp
        )
        // Weight 1f gives the label all the width left after the 24dp icon and the 8dp gap, so a
        // wider bar stretches the label area.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            BasicText(
                text = stringResource(
                    id = R.string.search
                ),
                style = AppTypography.regular16,
                color = AppColors.outline
            )
        }
    }
}
