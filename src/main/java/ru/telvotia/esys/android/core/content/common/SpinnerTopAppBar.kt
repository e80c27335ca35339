/*
 * Builds a top app bar with an optional back arrow, a centered title and a tappable spinner row
 * under the title. The overloads without a ClickableDelegate build one that sends taps to the
 * back-press registry from LocalBackPressedRegistry, then pass it to the overloads that take it.
 * SpinnerTopAppBar wraps the content in top-bar height and a surface, while
 * SpinnerTopAppBarContent only lays out the icon and text. One SpinnerTopAppBarDelegate supplies
 * both the spinner's text and its click handling.
 */
package ru.telvotia.esys.android.core.content.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import ru.telvotia.esys.android.common.R
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.animation.click.scalingClickable
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.backpress.LocalBackPressedRegistry
import ru.telvotia.esys.android.common.image.Icon
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface
import ru.telvotia.esys.android.common.text.StatefulText

@Composable
fun SpinnerTopAppBar(
    title: String,
    delegate: SpinnerTopAppBarDelegate,
    modifier: Modifier = Modifier
) {
    val backPressedRegistry = LocalBackPressedRegistry.current

    // Keyed on the registry, so a new delegate is built only when the composition local provides a
    // different registry. Because clickable is fixed to true, the back arrow always responds.
    val clickableDelegate = remember(backPressedRegistry) {
        object : ClickableDelegate {
            override val clickable: Boolean
                get() = true

            override fun onClick() {
                backPressedRegistry.onBackPressed()
            }
        }
    }
    // Passes the back-press delegate to the overload that takes a ClickableDelegate, so the back
    // arrow is always shown here.
    SpinnerTopAppBar(
        title = title,
        delegate = delegate,
        clickableDelegate = clickableDelegate,
        modifier = modifier
            .then(AppModifiers.topBarHeight)
            .surface(delegate = rememberSurfaceDelegate())
    )
}

@Composable
fun SpinnerTopAppBarContent(
    title: String,
    delegate: SpinnerTopAppBarDelegate,
    modifier: Modifier = Modifier
) {
    val backPressedRegistry = LocalBackPressedRegistry.current

    // Same back-press delegate as above, but this path adds no surface or extra height, so the bar
    // can be placed inside a container that draws its own background.
    val clickableDelegate = remember(backPressedRegistry) {
        object : ClickableDelegate {
            override val clickable: Boolean
                get() = true

            override fun onClick() {
                backPressedRegistry.onBackPressed()
            }
        }
    }
    SpinnerTopAppBarContent(
        title = title,
        delegate = delegate,
        clickableDelegate = clickableDelegate,
        modifier = modifier
    )
}

@Composable
fun SpinnerTopAppBarContent(
    title: String,
    delegate: SpinnerTopAppBarDelegate,
    clickableDelegate: ClickableDelegate?,
    modifier: Modifier = Modifier,
) {
    // Fills the width with horizontal padding at top-bar height. Each child sets its own
    // alignment, so contentAlignment only affects children that do not set one.
    Box(
        modifier = modifier
            .then(AppModifiers.maxWidth)
            .then(AppModifiers.horizontalContentPadding)
            .then(AppModifiers.topBarHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null delegate removes the back arrow. The text block is aligned Center on its own, so
        // it stays centered whether or not the arrow is present.
        if (clickableDelegate != null) {
            TopAppBarBackPressIcon(
                delegate = clickableDelegate,
                modifier = Modifier.align(Alignment.CenterStart)
            )
        }
        // Placed after the icon, so it is drawn above the icon in the Box's stacking order.
        SpinnerTopAppBarTextContent(
            title = title,
            delegate = delegate,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Adds top-bar height and a remembered surface around the plain content layout.
 */
@Composable
fun SpinnerTopAppBar(
    title: String,
    delegate: SpinnerTopAppBarDelegate,
    clickableDelegate: ClickableDelegate?,
    modifier: Modifier = Modifier
) {
    SpinnerTopAppBarContent(
        title = title,
        delegate = delegate,
        clickableDelegate = clickableDelegate,
        modifier = modifier
            .then(AppModifiers.topBarHeight)
            .surface(delegate = rememberSurfaceDelegate())
    )
}

@Composable
fun SpinnerTopAppBarTextContent(
    title: String,
    delegate: SpinnerTopAppBarDelegate,
    modifier: Modifier = Modifier,
    color: ColorProducer = AppColors.onSurface,
    accentColor: ColorProducer = AppColors.primary
) {
    // At least 48dp tall, with the title on the first line and the spinner row below it, both
    // centered horizontally.
    Column(
        modifier = modifier
            .then(AppModifiers.maxWidth)
            .heightIn(min = AppDimens.d48dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BasicText(
            text = title,
            modifier = AppModifiers.maxWidth,
            style = AppTypography.regular16Center,
            color = color,
        )
        // The clickable modifier covers the full-width row, so a tap anywhere on it, including
        // beside the text or on the arrow, goes to the delegate.
        Row(
            modifier = AppModifiers.maxWidth
                .scalingClickable(delegate),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows the delegate's current text. It shares accentColor with the expand icon, so
            // both are tinted the same.
            StatefulText(
                delegate = delegate,
                style = AppTypography.bold16,
                color = accentColor,
            )
            Icon(
                resId = R.drawable.ic_expand_more,
                tint = accentColor
            )
        }
    }
}
