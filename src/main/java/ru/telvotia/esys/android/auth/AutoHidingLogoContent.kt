/*
 * Draws the shared logo at full available width, with fixed top and bottom padding taken from
 * AppDimens; nothing else is rendered.
 */
package ru.telvotia.esys.android.auth

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import ru.telvotia.esys.android.common.app.AppDimens
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.core.content.common.Logo

@Composable
fun AutoHidingLogoContent() {
    Logo(
        modifier = AppModifiers.maxWidth.padding(top = AppDimens.d24dp, bottom = AppDimens.d40dp)
    )
}
