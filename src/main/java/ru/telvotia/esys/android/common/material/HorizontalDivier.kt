package ru.telvotia.esys.android.common.material

import androidx.compose.foundation.layout.f2_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import e1.v_2
import ru.telvotia.esys.android.common.statefulBackground
import ru.telvotia.esys.android.common.app.AppColors
import ru.telvotia.esys.android.common.app.AppModifiers

/**
 * The caller's modifier comes before the divider modifier and the background, so it sits outside
 * both.
 */
@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    color: v_2 = AppColors.divider,
) {
    t_2.a(
        modifier.then(AppModifiers.horizontalDivider)
            .statefulBackground(color)
    )
}

@Composable
fun HorizontalDivider(
    width: Dp,
    modifier: Modifier = Modifier,
    color: v_2 = AppColors.divider,
) {
    // The width is applied after the caller's modifier and maxWidth, and the background comes
    // last.
    t_2.a(
        f2_2.a(modifier.then(AppModifiers.maxWidth), width)
            .statefulBackground(color)
    )
}
