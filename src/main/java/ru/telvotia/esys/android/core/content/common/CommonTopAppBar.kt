/*
 * Builds a single-line top app bar row with an optional back icon, a title that truncates with an
 * ellipsis, and optional trailing content. The overloads that take no delegate create one that
 * forwards clicks to the back-pressed registry. Passing a null delegate to the explicit overload
 * drops the back icon.
 */
package ru.telvotia.esys.android.core.content.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ru.telvotia.esys.android.common.animation.click.ClickableDelegate
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.app.AppTypography
import ru.telvotia.esys.android.common.backpress.LocalBackPressedRegistry
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface

@Composable
fun CommonTopAppBar(
    header: String,
    modifier: Modifier = Modifier,
    content: (@Composable RowScope.() -> Unit)? = null
) {
    val backPressedRegistry = LocalBackPressedRegistry.current
    // The delegate is keyed on the registry, so a new registry from the composition yields a new
    // delegate instead of one that calls a stale registry.
    val delegate = remember(backPressedRegistry) {
        object : ClickableDelegate {
            override val clickable: Boolean
                get() = true

            override fun onClick() {
                backPressedRegistry.onBackPressed()
            }

        }
    }
    CommonTopAppBar(header, delegate, modifier, content)
}

@Composable
fun CommonTopAppBar(
    header: String,
    delegate: ClickableDelegate?,
    modifier: Modifier = Modifier,
    content: (@Composable RowScope.() -> Unit)? = null
) {
    // The caller's modifier is applied before the bar height, the surface and the 16dp horizontal
    // padding.
    Row(
        modifier = modifier
            .then(AppModifiers.topBarHeight)
            .surface(delegate = rememberSurfaceDelegate())
            .padding(horizontal = AppDimens.d16dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CommonTopAppBarContent(header, delegate)
        // Extra content runs in the same RowScope after the title, so it sits at the end of the
        // row.
        content?.invoke(this)
    }
}

@Composable
fun RowScope.CommonTopAppBarContent(header: String, delegate: ClickableDelegate?) {
    if (delegate != null) {
        TopAppBarBackPressIcon(
            delegate,
            Modifier.padding(end = AppDimens.d16dp)
        )
    }
    // weight(1f) gives the title whatever width is left after the icon and trailing content, and a
    // long header is cut to one line with an ellipsis.
    BasicText(
        modifier = Modifier
            .weight(1f),
        text = header,
        style = AppTypography.regular22,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        color = AppColors.onSurface
    )
}

@Composable
fun CommonTopAppBarContent(header: String) {
    // Wraps the RowScope overload in its own Row so callers outside a row can use it, without
    // adding height, surface or padding.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        val backPressedRegistry = LocalBackPressedRegistry.current
        val delegate = remember(backPressedRegistry) {
            object : ClickableDelegate {
                override val clickable: Boolean
                    get() = true

                override fun onClick() {
                    backPressedRegistry.onBackPressed()
                }

            }
        }
        CommonTopAppBarContent(header, delegate)
    }
}
