/*
 * Hosts the bottom navigation row: a full-width surface that lays out the caller's actions from
 * the start edge. The whole row expands into view or shrinks away depending on the visible
 * callback.
 */
package ru.telvotia.esys.android.core.content.toggable

import android.annotation.SuppressLint

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.telvotia.esys.android.common.app.AppDefaults
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.material.surface.rememberSurfaceDelegate
import ru.telvotia.esys.android.common.material.surface.surface

@SuppressLint("UnnecessaryComposedModifier")
@Composable
fun BottomNavBar(
    modifier: Modifier = Modifier,
    visible: () -> Boolean = AppDefaults.trueCallback,
    actions: @Composable RowScope.() -> Unit,
) {
    // The visible lambda is read during composition, and the bar grows down from its top edge and
    // shrinks back toward it.
    AnimatedVisibility(
        visible = visible.invoke(),
        modifier = modifier,
        enter = expandVertically(
            expandFrom = Alignment.Top,
        ),
        exit = shrinkVertically(
            shrinkTowards = Alignment.Top,
        ),
    ) {
        // Actions are aligned to the start and the top, and each BottomNavBarAction weights itself
        // 1f, so they split the full width evenly.
        Row(
            modifier = AppModifiers.maxWidth
                .surface(delegate = rememberSurfaceDelegate()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content = actions,
        )
    }
}
