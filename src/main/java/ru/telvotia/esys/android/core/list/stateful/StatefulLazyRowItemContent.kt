/*
 * Shows a centred 56dp progress indicator as a full-width list item that animates its placement
 * like other items.
 */
package ru.telvotia.esys.android.core.list.stateful

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.foundation.lazy.LazyItemScope

import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.material.ProgressIndicator

internal object StatefulLazyRowItemContent {
    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        val appModifiers = AppModifiers

        // Centered loading indicator shown as a list item
        Box(
            modifier = appModifiers.maxWidth.animateItem(),
            contentAlignment = Alignment.Center
        ) {
            ProgressIndicator(
                modifier = appModifiers.size56dp
            )
        }
    }
}
