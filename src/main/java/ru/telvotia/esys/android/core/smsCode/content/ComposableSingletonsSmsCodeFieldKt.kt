package ru.telvotia.esys.android.core.smsCode.content

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import ru.telvotia.esys.android.common.app.AppModifiers
import ru.telvotia.esys.android.common.material.ProgressIndicator

// Content of the SMS code field's AnimatedVisibility: a 48dp progress indicator.
internal val smsCodeFieldProgress: @Composable AnimatedVisibilityScope.() -> Unit = {
    ProgressIndicator(AppModifiers.size48dp)
}
