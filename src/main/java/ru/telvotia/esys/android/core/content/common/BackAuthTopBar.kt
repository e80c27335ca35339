/*
 * Draws a full-width top bar with 12dp vertical padding that holds only a back-press rounded
 * button, aligned to the start and vertically centred.
 */
package ru.telvotia.esys.android.core.content.common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.button.BackPressRoundedButton

@Composable
fun BackAuthTopBar() {
    Box(
        modifier = AppModifiers.maxWidth
            .then(AppModifiers.paddingVertical12dp),
        contentAlignment = Alignment.CenterStart
    ) {
        BackPressRoundedButton()
    }
}
