/*
 * Draws one bottom bar item: an icon above a one-line title, both tinted by the delegate's
 * selection, with a red dot that fades in and out at the top while the delegate reports something
 * new. Each item takes an equal share of the row width, and taps go through the delegate's scaling
 * click modifier.
 */
package ru.telvotia.esys.android.core.content.toggable

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.container.StatefulAnimatedVisibility
import ru.telvotia.esys.android.common.image.Icon

@Composable
fun RowScope.BottomNavBarAction(
    @DrawableRes iconRes: Int,
    title: String,
    delegate: BottomNavBarActionDelegate,
    modifier: Modifier = Modifier,
) {
    // weight(1f) gives each action in the row an equal slice of width, and TopCenter pins both the
    // dot and the column to the top edge.
    Box(
        modifier = modifier.weight(1f),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Red dot shown while the action has something new
        StatefulAnimatedVisibility(
            visible = remember(delegate) { { delegate.hasNew } },
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // With 24dp start padding and a 6dp size, the dot's node is 30dp wide and centred, so
            // the dot's centre sits 12dp right of the item's centre (15 - 3) and 3dp below its
            // top.
            Canvas(
                modifier = Modifier
                    .padding(start = AppDimens.d24dp, top = AppDimens.d3dp)
                    .size(AppDimens.d6dp),
            ) {
                // A 3dp radius is half of the 6dp canvas, so the circle exactly fills it.
                drawCircle(
                    color = AppColors.red.invoke(),
                    radius = AppDimens.d3dp.toPx(),
                )
            }
        }
        Column(
            modifier = Modifier
                .then(AppModifiers.paddingVertical8dp)
                .then(AppModifiers.paddingHorizontal4dp)
                .scalingClickable(delegate = delegate),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The tint animates between primary and outline whenever selected flips, and the icon
            // and the title share this one animated value.
            val color by animateColorAsState(
                if (delegate.selected) AppColors.primary.invoke() else AppColors.outline.invoke(),
                label = "",
            )
            // The icon and the title receive the colour as lambdas, so each reads the animated
            // value only when it draws.
            Icon(
                resId = iconRes,
                tint = { color },
            )

            // One line with an ellipsis keeps long titles from making the bar taller.
            BasicText(
                modifier = AppModifiers.maxWidth,
                text = title,
                color = { color },
                style = AppTypography.regular11Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
